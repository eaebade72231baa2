// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class AppProviderHolder implements Provider {
    public final AppInfo appInfo = new AppInfo();

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public Object get() {
        return appInfo;
    }
}

// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class AppInfo {
    public Object adSizes;
    public Object requestedSize;
    public boolean customLayout;
    public HtmlSpec htmlSpec;
    public boolean notifyOnLoad;
}

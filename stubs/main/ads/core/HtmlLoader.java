// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class HtmlLoader {
    public static AdFuture load(AdWebView webView, String baseUrl, String html) {
        return new AdFuture();
    }
}

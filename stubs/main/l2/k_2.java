// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the listener type of AdLoader.setAdListener. Type only.
package l2;

public class k_2 {
}

// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the type AdLoader.getVideoController returns. Type only.
package l2;

public class u_2 {
}

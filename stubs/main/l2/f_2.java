// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the public ad request; b() gives the internal request handed to the loader. Only the members called.
package l2;

public class f_2 {
    public Object b() {
        return this;
    }
}

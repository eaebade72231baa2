// Stand-in for an obfuscated ad-SDK internal (play-services-ads is not served) that app/ads names:
// the client flag store; every flag reads false. Only the members called.
package t2;

public class y_2 {
    private static final y_2 INSTANCE = new y_2();

    public static y_2 c() {
        return INSTANCE;
    }

    public Object b(Object flag) {
        return Boolean.FALSE;
    }
}

// Stand-in for an ad-SDK internal type that app/ads names (play-services-ads is not served):
// a flag set on the client; BACKGROUND_LOAD reads false. Only the members called.
package ads.core;

public class ClientFlag {
    public static final ClientFlag BACKGROUND_LOAD = new ClientFlag();

    public Object get() {
        return Boolean.FALSE;
    }
}

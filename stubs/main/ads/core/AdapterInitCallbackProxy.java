// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.os.IBinder;

public class AdapterInitCallbackProxy implements AdapterInitCallback {
    private final IBinder remote;

    public AdapterInitCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onInitializationFailed(String message) {
    }
}

// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdapterInitCallback extends IInterface {
    void onInitialized() throws RemoteException;

    void onInitializationFailed(String message) throws RemoteException;
}

// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.os.Bundle;
import android.os.RemoteException;

public interface OverlayService {
    void dismissOverlayDisplay(Bundle request, OverlayDisplayCallback callback) throws RemoteException;
}

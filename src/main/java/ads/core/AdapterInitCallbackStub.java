/*
 * Binder stub that turns incoming adapter-initialization transactions into onInitialized or
 * onInitializationFailed calls, which subclasses implement.
 */
package ads.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdapterInitCallbackStub extends BinderStub
    implements AdapterInitCallback {
  public AdapterInitCallbackStub() {
    super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
  }

  /**
   * A null binder gives null, and a binder whose local interface already implements
   * AdapterInitCallback is returned as is. Any other binder gets a proxy that forwards calls.
   */
  public static AdapterInitCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    if (queryLocalInterface instanceof AdapterInitCallback) {
      return (AdapterInitCallback) queryLocalInterface;
    }
    return new AdapterInitCallbackProxy(binder);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Code 2 has no arguments; code 3 carries a message, and nothing may follow it in data. Other
    // codes return false as unhandled and write no reply.
    if (code == 2) {
      onInitialized();
    } else if (code == 3) {
      String message = data.readString();
      ParcelUtils.enforceNoDataAvail(data);
      onInitializationFailed(message);
    } else {
      return false;
    }
    reply.writeNoException();
    return true;
  }
}

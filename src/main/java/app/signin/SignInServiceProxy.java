/*
 * Calls the sign-in service over a binder. signIn takes a parcel from zaa(), adds the request with
 * zac.zac and the callbacks with zac.zad, then sends it with code 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa {

    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(zai request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = zaa();
        zac.zac(data, request);
        zac.zad(data, callbacks);
        zac(12, data);
    }
}

/*
 * Binder-facing callback interface with the single method onSignInResult, which receives a zak.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onSignInResult(zak response) throws RemoteException;
}

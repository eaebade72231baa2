/*
 * Sign-in callbacks that ignore the result passed to onSignInResult.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public class DefaultSignInCallbacks extends SignInCallbacksStub {
    @Override
    public void onSignInResult(zak response) throws RemoteException {
    }
}

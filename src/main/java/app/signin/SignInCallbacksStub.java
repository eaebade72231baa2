/*
 * Routes incoming sign-in callback transactions by code. Only code 8 reaches application code,
 * through onSignInResult. Codes 3, 4, 6, 7 and 9 pass data with their matching CREATORs to zac.zaa
 * and discard the results. Subclasses such as DefaultSignInCallbacks supply onSignInResult.
 */
package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                zaa resolveResult = (zaa) zac.zaa(data, zaa.CREATOR);
                break;

            case 4:
                Status loadResult = (Status) zac.zaa(data, Status.CREATOR);
                break;

            case 6:
                Status saveResult = (Status) zac.zaa(data, Status.CREATOR);
                break;

            case 7:
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount auth = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;

            // The only case whose value is used: the zak read from data goes straight to the
            // subclass's onSignInResult.
            case 8:
                zak response = (zak) zac.zaa(data, zak.CREATOR);
                onSignInResult(response);
                break;

            case 9:
                zag grantResult = (zag) zac.zaa(data, zag.CREATOR);
                break;

            default:
                // A code outside the switch returns false and writes nothing to reply.
                return false;
        }

        // Reached by every listed code, including those whose values are discarded, so each of
        // them reports no exception and returns true.
        reply.writeNoException();
        return true;
    }
}

package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import binder.BaseStub;
import binder.ParcelCodec;

/**
 * The descriptor passed to super has to match the one the remote caller writes for this interface.
 */
public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // Codes 3, 4, 6, 7 and 9 read their arguments and are then only acknowledged. Only code 8
        // reaches onSignInResult.
        switch (code) {
            case 3:
                ConnectionResult connectionResult = ParcelCodec.read(data, ConnectionResult.CREATOR);
                zaa resolveResult = ParcelCodec.read(data, zaa.CREATOR);
                break;

            case 4:
                Status loadResult = ParcelCodec.read(data, Status.CREATOR);
                break;

            case 6:
                Status saveResult = ParcelCodec.read(data, Status.CREATOR);
                break;

            case 7:
                Status status = ParcelCodec.read(data, Status.CREATOR);
                GoogleSignInAccount auth = ParcelCodec.read(data, GoogleSignInAccount.CREATOR);
                break;

            case 8:
                zak response = ParcelCodec.read(data, zak.CREATOR);
                onSignInResult(response);
                break;

            case 9:
                zag grantResult = ParcelCodec.read(data, zag.CREATOR);
                break;

            default:
                // Unknown codes return false and write no reply.
                return false;
        }

        // Every handled code writes a no-exception reply, including codes whose arguments are
        // dropped.
        reply.writeNoException();
        return true;
    }
}

/*
 * Tests the sign-in response creator and the binder dispatch of DefaultSignInCallbacks under
 * Robolectric. readResponse writes a zak to a Parcel, rewinds it and reads it back through
 * SignInResponseCreator. callData starts each call Parcel with the ISignInCallbacks interface
 * token name. Each test then writes its payload, rewinds and calls onTransact with a transaction
 * code, checking the boolean result and whether onSignInResult received anything.
 */
package com.google.android.gms.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.signin.DefaultSignInCallbacks;

/** The sign-in response creator and the sign-in callbacks binder stub. */
@RunWith(RobolectricTestRunner.class)
public class SignInParcelsTest {

    private static zak readResponse(zak written) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so without the rewind the creator would find no
        // data to read.
        parcel.setDataPosition(0);
        return (zak) new SignInResponseCreator().createFromParcel(parcel);
    }

    private static Parcel callData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        return data;
    }

    @Test
    public void responseCreatorReadsVersionAndNestedResult() {
        // The round trip must keep the int, the nested ConnectionResult's error code and the null
        // third value.
        zak read = readResponse(new zak(3, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null));

        assertEquals(3, read.zaa);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, read.zaa().getErrorCode());
        assertNull(read.zab());
    }

    @Test
    public void onlyCodeEightReachesOnSignInResult() throws RemoteException {
        final zak[] received = new zak[1];
        DefaultSignInCallbacks callbacks = new DefaultSignInCallbacks() {
            @Override
            public void onSignInResult(zak response) {
                received[0] = response;
            }
        };

        Parcel status = callData();
        // The 1 comes before a non-null Parcelable, as generated binder code writes one into a
        // call.
        status.writeInt(1);
        new Status(0).writeToParcel(status, 0);
        status.setDataPosition(0);
        // Code 4 with a Status is handled, returning true, but it never calls onSignInResult.
        assertTrue(callbacks.onTransact(4, status, Parcel.obtain(), 0));
        assertNull(received[0]);

        Parcel result = callData();
        result.writeInt(1);
        new zak(1, new ConnectionResult(ConnectionResult.SUCCESS), null).writeToParcel(result, 0);
        result.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        // Code 8 reads the written zak and passes it to onSignInResult.
        assertTrue(callbacks.onTransact(8, result, reply, 0));
        assertEquals(ConnectionResult.SUCCESS, received[0].zaa().getErrorCode());

        Parcel unknown = callData();
        unknown.setDataPosition(0);
        // An empty call with code 5 is not handled, so onTransact returns false.
        assertFalse(callbacks.onTransact(5, unknown, Parcel.obtain(), 0));
    }
}

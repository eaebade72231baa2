/*
 * Rebuilds a zak from a parcel in SafeParcel form. The object header gives the end position. Each
 * field header is then read and dispatched by its id until that end, and ensureAtEnd checks the
 * final position. newArray supplies the typed array that Parcelable.Creator requires.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Decodes a zak. Field 1 is the version, 2 a ConnectionResult and 3 a zav. Unknown ids are
 * skipped.
 */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult connectionResult = null;
        zav accountResponse = null;
        // Fields may come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // skipUnknownField uses the header to step past the field's data, which
                        // keeps the loop aligned on the next header.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields give version 0, and both nested objects may be null.
        return new zak(version, connectionResult, accountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}

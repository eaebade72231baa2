package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import parcel.ParcelHelper;

/**
 * Decodes a zak. Field 1 is the version, 2 a ConnectionResult and 3 a zav. Unknown ids are
 * skipped.
 */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectHeader(parcel);
        int version = 0;
        ConnectionResult connectionResult = null;
        zav accountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelHelper.skipField(parcel, header);
                    } else {
                        accountResponse = ParcelHelper.readParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = ParcelHelper.readParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                version = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Missing fields give version 0, and both nested objects may be null.
        return new zak(version, connectionResult, accountResponse);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}

package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

import parcel.ParcelHelper;

/**
 * Decodes a zai. Field 1 is the version and field 2 is a nested zat, read with its own creator.
 * Other ids are skipped.
 */
public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectHeader(parcel);
        int version = 0;
        zat accountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelHelper.skipField(parcel, header);
                } else {
                    accountRequest = ParcelHelper.readParcelable(parcel, header, zat.CREATOR);
                }
            } else {
                version = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Absent fields leave the version at 0 and the zat null.
        return new zai(version, accountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zai[i];
    }
}

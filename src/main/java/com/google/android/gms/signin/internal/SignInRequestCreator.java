/*
 * Rebuilds a zai from a SafeParcel-encoded Parcel. Field 1 is read as an int, field 2 is read as a
 * zat through zat.CREATOR, and any other field id is skipped. A missing field yields 0 for the int
 * or null for the zat.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        zat accountRequest = null;
        // Reads field by field until the data position reaches the end offset from the object
        // header; if an id repeats, the last value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountRequest = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that the data position landed exactly on end before the zai is constructed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(version, accountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zai[i];
    }
}

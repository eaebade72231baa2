/*
 * Rebuilds a zaa from a safe-parcel stream: the object header gives an end offset, then each field
 * header is read and dispatched by id until that offset, and the collected values go to the zaa
 * constructor.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Decodes a zaa. Field 1 is the version, 2 the result code and 3 an Intent. Any other id is
 * skipped.
 */
public final class ResultIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        // The returned value is the absolute position where this object's data stops, so the loop
        // never reads into data that follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                } else {
                    resultCode = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Reading must stop exactly at the end offset; a mismatch here means a field overran it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields give version 0, result code 0 and a null intent.
        return new zaa(version, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}

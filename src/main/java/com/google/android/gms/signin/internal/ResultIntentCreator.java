package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zaa;

import parcel.ParcelHelper;

/**
 * Decodes a zaa. Field 1 is the version, 2 the result code and 3 an Intent. Any other id is
 * skipped.
 */
public final class ResultIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        int end = ParcelHelper.readObjectHeader(parcel);
        int version = 0;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelHelper.skipField(parcel, header);
                    } else {
                        intent = ParcelHelper.readParcelable(parcel, header, Intent.CREATOR);
                    }
                } else {
                    resultCode = ParcelHelper.readInt(parcel, header);
                }
            } else {
                version = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Missing fields give version 0, result code 0 and a null intent.
        return new zaa(version, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}

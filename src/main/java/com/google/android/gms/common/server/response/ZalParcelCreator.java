/*
 * Rebuilds a zal from a SafeParcel-layout parcel, reading field headers until the object's end
 * position and keeping a version int, a string and a typed list whose elements are made by
 * zam.CREATOR.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZalParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String className = null;
        ArrayList fieldMappings = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Id 1 is the version, 2 the string and 3 the list; any other id is skipped, and
            // missing ones stay 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fieldMappings = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    className = SafeParcelReader.createString(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails unless reading ended exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zal(versionCode, className, fieldMappings);
    }

    public final Object[] newArray(int i) {
        return new zal[i];
    }
}

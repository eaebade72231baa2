/*
 * Rebuilds a zan from a SafeParcel-layout parcel, reading field headers up to the object's end
 * position and keeping a version int, a typed list built with zal.CREATOR and a string.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZanParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList entries = null;
        String rootClassName = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Here id 2 is the list and id 3 the string, the reverse of the creator for zal; other
            // ids are skipped, and missing ones stay 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        rootClassName = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    entries = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading ended exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zan(versionCode, entries, rootClassName);
    }

    public final Object[] newArray(int i) {
        return new zan[i];
    }
}

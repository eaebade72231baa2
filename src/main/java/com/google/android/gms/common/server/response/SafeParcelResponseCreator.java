/*
 * Rebuilds a SafeParcelResponse from a SafeParcel-layout parcel: it reads field headers until the
 * end position given by the object header, taking a version int, a nested parcel and a zan object
 * by id, then builds the response.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Parcel dataParcel = null;
        zan fieldMap = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch on the id: 1 is the version, 2 the nested parcel and
            // 3 the zan object, while any other id is skipped.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fieldMap = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                    }
                } else {
                    dataParcel = SafeParcelReader.createParcel(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Reading must stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(versionCode, dataParcel, fieldMap);
    }

    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}

package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

import parcel.ParcelHelper;

public final class ZalParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields up to the end offset from the object header, in whatever order
        // they were written.
        int end = ParcelHelper.readObjectHeader(parcel);
        String className = null;
        ArrayList fieldMappings = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readFieldHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            // Field 1 is the int, 2 the string, 3 the zam list; other ids are skipped, and absent
            // fields stay 0 or null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelHelper.skipField(parcel, header);
                    } else {
                        fieldMappings = ParcelHelper.readTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    className = ParcelHelper.readString(parcel, header);
                }
            } else {
                versionCode = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zal(versionCode, className, fieldMappings);
    }

    /**
     * Gives a typed zal array of the requested size.
     */
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}

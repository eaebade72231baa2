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
        String str = null;
        ArrayList arrayList = null;
        int i = 0;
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
                        arrayList = ParcelHelper.readTypedList(parcel, header, zam.CREATOR);
                    }
                } else {
                    str = ParcelHelper.readString(parcel, header);
                }
            } else {
                i = ParcelHelper.readInt(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zal(i, str, arrayList);
    }

    /**
     * Gives a typed zal array of the requested size.
     */
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}

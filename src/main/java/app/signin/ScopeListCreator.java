package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import parcel.ParcelHelper;

/**
 * Decodes a zag. Field 1 is a list of scope strings and field 2 is a single string. Unknown ids
 * are skipped.
 */
public final class ScopeListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectHeader(parcel);
        ArrayList<String> scopes = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            int fieldId = ParcelHelper.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelHelper.skipField(parcel, header);
                } else {
                    value = ParcelHelper.readString(parcel, header);
                }
            } else {
                scopes = ParcelHelper.readStringList(parcel, header);
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        // Either argument is null when its field is absent from the parcel.
        return new zag(scopes, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zag[i];
    }
}

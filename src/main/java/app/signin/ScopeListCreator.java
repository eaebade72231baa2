/*
 * Rebuilds a zag from a SafeParcel-encoded Parcel. Field 1 is read as a string list, field 2 as a
 * string, and any other field id is skipped. The loop stops at the end offset taken from the
 * object header, and a field that never appears stays null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> scopes = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    value = SafeParcelReader.createString(parcel, header);
                }
            } else {
                scopes = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Checks that the data position sits exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(scopes, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zag[i];
    }
}

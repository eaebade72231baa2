/*
 * Rebuilds a zzga from a SafeParcel-format Parcel by walking field headers up to the object's end.
 * Only field 2 is kept, read as a zzgo, and every other field is skipped.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.drive.zzga;
import com.google.android.gms.internal.drive.zzgo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, so zzga is then built with null.
        zzgo payload = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 2 appears more than once, the last occurrence wins.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                payload = SafeParcelReader.createParcelable(parcel, header, zzgo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzga(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzga[size];
    }
}

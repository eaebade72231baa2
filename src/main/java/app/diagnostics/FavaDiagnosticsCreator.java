/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel in the SafeParcel layout. validateObjectHeader
 * gives the offset where the object ends, and the loop reads one field header at a time until that
 * offset, choosing the target by field id. Id 1 is the version code, 2 the namespace string and 3
 * the type number, and other ids are skipped.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int typeNum = 0;
        String namespace = null;
        // A field missing from the parcel keeps its start value, 0 or null, and a repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    namespace = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    typeNum = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(versionCode, namespace, typeNum);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}

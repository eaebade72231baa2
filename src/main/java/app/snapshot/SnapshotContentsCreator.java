/*
 * Rebuilds a SnapshotContentsEntity from a Parcel by walking its SafeParcel fields up to the end
 * offset from validateObjectHeader. Only field id 1 is read, as a Contents through
 * Contents.CREATOR, and any other id is skipped.
 */
package app.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;

public final class SnapshotContentsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null, and is passed to the entity as null, if the parcel has no field 1.
        Contents contents = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                contents = SafeParcelReader.createParcelable(parcel, header, Contents.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SnapshotContentsEntity(contents);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotContentsEntity[i];
    }
}

/*
 * Rebuilds a SnapshotEntity from a Parcel, reading nested metadata and contents objects through
 * their own CREATORs until the end offset from validateObjectHeader. Each part stays null when its
 * field is absent, and a repeated id keeps the last one read.
 */
package app.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SnapshotMetadataEntity snapshotMetadataEntity = null;
        SnapshotContentsEntity snapshotContentsEntity = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field id 1 goes to the metadata, 3 to the contents, and any other id, such as 2, is
            // skipped. For example, ids 3, 2, 1 in that order give the contents, then a skip, then
            // the metadata, so field order does not matter.
            if (fieldId != 1) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    snapshotContentsEntity = SafeParcelReader.createParcelable(parcel, header, SnapshotContentsEntity.CREATOR);
                }
            } else {
                snapshotMetadataEntity = SafeParcelReader.createParcelable(parcel, header, SnapshotMetadataEntity.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotEntity[i];
    }
}

/*
 * Rebuilds a SnapshotMetadataChangeEntity from a Parcel by reading SafeParcel fields until the end
 * offset given by validateObjectHeader. Each field id selects one optional value. The entity
 * receives them in its constructor's order, which differs from field-id order because the
 * teleporter (5) comes before the URI (4). Any field absent from the parcel is passed as null.
 */
package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

public final class SnapshotMetadataChangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String description = null;
        // Played time and progress are boxed Long values read with readLongObject, so an absent
        // field is passed on as null, not 0.
        Long playedTimeMillis = null;
        BitmapTeleporter coverImageTeleporter = null;
        Uri coverImageUri = null;
        Long progressValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    playedTimeMillis = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    coverImageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 5:
                    coverImageTeleporter = SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                    break;
                case 6:
                    progressValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                // Ids not matched here, including 3, are skipped so that the loop continues at the
                // next field header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SnapshotMetadataChangeEntity(description, playedTimeMillis, coverImageTeleporter, coverImageUri, progressValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotMetadataChangeEntity[i];
    }
}

/*
 * Rebuilds a SnapshotMetadataEntity from a Parcel in the SafeParcel layout, reading fields one
 * header at a time until the end offset from validateObjectHeader. The game, player and cover
 * image URI are nested objects built by their own CREATORs. The rest are strings, longs, a float
 * and a boolean read directly. The fourteen collected values go to the entity constructor in
 * field-id order, and ensureAtEnd then checks that reading stopped at the object's end.
 */
package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public final class SnapshotMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GameEntity gameEntity = null;
        PlayerEntity playerEntity = null;
        String snapshotId = null;
        Uri coverImageUri = null;
        String coverImageUrl = null;
        String title = null;
        String description = null;
        // Object and string fields stay null when absent, but the numeric and boolean fields from
        // here on fall back to 0, 0.0f or false. A missing timestamp therefore cannot be told
        // apart from a stored zero.
        long lastModifiedTimestamp = 0;
        long playedTime = 0;
        float coverImageAspectRatio = 0.0f;
        String uniqueName = null;
        boolean changePending = false;
        long progressValue = 0;
        String deviceName = null;
        // Fields may arrive in any order. Each header's id picks the slot to fill, and a repeated
        // id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    gameEntity = SafeParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                    break;
                case 2:
                    playerEntity = SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                    break;
                case 3:
                    snapshotId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    coverImageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    coverImageUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    lastModifiedTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    playedTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    coverImageAspectRatio = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    uniqueName = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    changePending = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    progressValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    deviceName = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case here, such as 4 or any id above 15, are skipped so that reading
                // continues at the next field header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SnapshotMetadataEntity(gameEntity, playerEntity, snapshotId, coverImageUri, coverImageUrl, title, description, lastModifiedTimestamp, playedTime, coverImageAspectRatio, uniqueName, changePending, progressValue, deviceName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotMetadataEntity[i];
    }
}

package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

/**
 * Maps ids 1 to 15 to constructor arguments in id order. Id 4 has no case and is skipped.
 */
public final class SnapshotMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GameEntity gameEntity = null;
        PlayerEntity playerEntity = null;
        String stringField3 = null;
        Uri uri = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        // Primitive fields default to 0, 0.0f or false when absent. An absent field therefore
        // cannot be told apart from one written with that value.
        long longField9 = 0;
        long longField10 = 0;
        float floatField11 = 0.0f;
        String stringField12 = null;
        boolean booleanField13 = false;
        long longField14 = 0;
        String stringField15 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Nested game and player entities are built by their own creators and stay
                    // null when their ids are absent.
                    gameEntity = SafeParcelReader.createParcelable(parcel, header, GameEntity.CREATOR);
                    break;
                case 2:
                    playerEntity = SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    longField9 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    longField10 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    floatField11 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    booleanField13 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the field reads overran the length declared in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SnapshotMetadataEntity(gameEntity, playerEntity, stringField3, uri, stringField6, stringField7, stringField8, longField9, longField10, floatField11, stringField12, booleanField13, longField14, stringField15);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotMetadataEntity[i];
    }
}

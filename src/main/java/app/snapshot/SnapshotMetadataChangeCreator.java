package app.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

/**
 * Reads ids 1, 2, 4, 5 and 6. Id 3 has no case and is skipped like any unknown id.
 */
public final class SnapshotMetadataChangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField1 = null;
        // These are boxed so an absent field stays null instead of reading as 0.
        Long longField2 = null;
        BitmapTeleporter bitmapTeleporter = null;
        Uri uri = null;
        Long longField6 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    stringField1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 5:
                    bitmapTeleporter = SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                    break;
                case 6:
                    longField6 = SafeParcelReader.readLongObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: the bitmap (id 5) is passed before the
        // uri (id 4).
        return new SnapshotMetadataChangeEntity(stringField1, longField2, bitmapTeleporter, uri, longField6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnapshotMetadataChangeEntity[i];
    }
}

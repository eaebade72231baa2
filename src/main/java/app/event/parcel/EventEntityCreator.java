/*
 * Rebuilds an EventEntity from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where the object ends. It then loops over field headers, stores each known field
 * id from 1 to 9 into a local and skips any other id. Finally it constructs the entity from the
 * locals. A field that never appears keeps its starting value: null for objects, 0 for value,
 * false for visible.
 */
package app.event.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.event.EventEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel offset just past this object; the loop below reads until the data
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String eventId = null;
        String name = null;
        String description = null;
        Uri iconUri = null;
        String iconUrl = null;
        PlayerEntity playerEntity = null;
        String formattedValue = null;
        long value = 0;
        boolean visible = false;
        // Fields may arrive in any order. If an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    eventId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    iconUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 5:
                    iconUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    playerEntity = SafeParcelReader.createParcelable(parcel, header, PlayerEntity.CREATOR);
                    break;
                case 7:
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    formattedValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the data position landed exactly on end before the entity is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field-id order: value (field 7) is passed before
        // formattedValue (field 8).
        return new EventEntity(eventId, name, description, iconUri, iconUrl, playerEntity, value, formattedValue, visible);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array, so callers get EventEntity[] of the requested length rather than
        // Object[].
        return new EventEntity[i];
    }
}

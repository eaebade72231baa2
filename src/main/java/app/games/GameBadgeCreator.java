/*
 * Decodes a GameBadgeEntity from safe-parcel data and supplies typed arrays for
 * Parcelable.Creator. parseBadge reads the object header for the end position, then dispatches
 * each field header by id: 1 type, 2 name, 3 description, 4 icon uri. Subclasses may override
 * parseBadge, while newArray is final.
 */
package app.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.game.GameBadgeEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public abstract class GameBadgeCreator implements Parcelable.Creator {

  public GameBadgeEntity parseBadge(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);

    Uri iconImageUri = null;
    int type = 0;
    String name = null;
    String description = null;
    // Fields may arrive in any order until the end position from the object header. Missing fields leave
    // type 0 and null strings or uri; unknown ids go to skipUnknownField.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      switch (fieldId) {
        case 0x1:
          type = SafeParcelReader.readInt(parcel, header);
          break;
        case 0x2:
          name = SafeParcelReader.createString(parcel, header);
          break;
        case 0x3:
          description = SafeParcelReader.createString(parcel, header);
          break;

        case 0x4:
          iconImageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Confirms the reads ended exactly at the end position given by the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GameBadgeEntity(type, name, description, iconImageUri);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a GameBadgeEntity array of the requested size, with every slot null.
    return new GameBadgeEntity[size];
  }
}

package app.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.game.GameBadgeEntity;

import parcel.ParcelHelper;

public abstract class GameBadgeCreator implements Parcelable.Creator {

  /**
   * Parses an id-tagged badge. Subclasses may override this to read another layout, and may call
   * it as their fallback.
   */
  public GameBadgeEntity parseBadge(Parcel parcel) {
    int parcelableSize = ParcelHelper.readObjectHeader(parcel);

    Uri iconAssetUri = null;
    int type = 0;
    String name = null;
    String description = null;
    // Fields may arrive in any order until the end position from readHeader. Missing fields leave
    // type 0 and null strings or uri; unknown ids go to skipUnknownField.
    while (parcel.dataPosition() < parcelableSize) {
      int position = ParcelHelper.readFieldHeader(parcel);
      int fieldId = ParcelHelper.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          type = ParcelHelper.readInt(parcel, position);
          break;
        case 0x2:
          name = ParcelHelper.readString(parcel, position);
          break;
        case 0x3:
          description = ParcelHelper.readString(parcel, position);
          break;

        case 0x4:
          iconAssetUri = ParcelHelper.readParcelable(parcel, position, Uri.CREATOR);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, position);
      }
    }
    ParcelHelper.finishHeader(parcel, parcelableSize);
    return new GameBadgeEntity(type, name, description, iconAssetUri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GameBadgeEntity[size];
  }
}

package app.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.game.ScreenshotEntity;

import parcel.ParcelHelper;

public final class ScreenshotCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = ParcelHelper.readObjectHeader(parcel);

    Uri uri = null;
    int height = 0;
    int width = 0;
    // Fields are matched by id until the end position from readHeader. A missing size stays 0 and
    // a missing uri stays null; unknown ids are skipped.
    while (parcel.dataPosition() < parcelableSize) {
      int position = ParcelHelper.readFieldHeader(parcel);
      int fieldId = ParcelHelper.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          uri = ParcelHelper.readParcelable(parcel, position, Uri.CREATOR);
          break;
        case 0x2:
          width = ParcelHelper.readInt(parcel, position);
          break;
        case 0x3:
          height = ParcelHelper.readInt(parcel, position);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, position);
      }
    }
    ParcelHelper.finishHeader(parcel, parcelableSize);
    // The field ids give width before height, and the constructor takes them in that order.
    return new ScreenshotEntity(uri, width, height);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ScreenshotEntity[size];
  }
}

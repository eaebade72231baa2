package app.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.game.ScreenshotEntity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScreenshotCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);

    Uri uri = null;
    int height = 0;
    int width = 0;
    // Fields are matched by id until the end position from the object header. A missing size stays 0 and
    // a missing uri stays null; unknown ids are skipped.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      switch (fieldId) {
        case 0x1:
          uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          break;
        case 0x2:
          width = SafeParcelReader.readInt(parcel, header);
          break;
        case 0x3:
          height = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The field ids give width before height, and the constructor takes them in that order.
    return new ScreenshotEntity(uri, width, height);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ScreenshotEntity[size];
  }
}

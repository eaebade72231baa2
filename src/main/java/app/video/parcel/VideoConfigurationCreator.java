package app.video.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoConfiguration;

import parcel.ParcelHelper;

public final class VideoConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are read until the end offset from the object header; ints default to 0 and booleans
    // to false.
    int end = ParcelHelper.readObjectHeader(parcel);
    int field2 = 0;
    boolean field7 = false;
    boolean field8 = false;
    boolean field9 = false;
    int field1 = 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelHelper.readFieldHeader(parcel);
      switch (ParcelHelper.getFieldId(header)) {
        case 1:
          field1 = ParcelHelper.readInt(parcel, header);
          break;
        case 2:
          field2 = ParcelHelper.readInt(parcel, header);
          break;
        // Ids 3 to 6 are skipped on purpose, as are unknown ids; only 1, 2, 7, 8 and 9 reach the
        // constructor.
        case 3:
        case 4:
        case 5:
        case 6:
        default:
          ParcelHelper.skipField(parcel, header);
          break;
        case 7:
          field7 = ParcelHelper.readBoolean(parcel, header);
          break;
        case 8:
          field8 = ParcelHelper.readBoolean(parcel, header);
          break;
        case 9:
          field9 = ParcelHelper.readBoolean(parcel, header);
          break;
      }
    }
    ParcelHelper.ensureAtEnd(parcel, end);
    return new VideoConfiguration(field1, field2, field7, field8, field9);
  }

  @Override
  public final Object[] newArray(int i) {
    return new VideoConfiguration[i];
  }
}

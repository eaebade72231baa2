/*
 * Rebuilds a VideoConfiguration from a SafeParcel-layout parcel, reading field headers up to the
 * object's end position and keeping only ids 1, 2, 7, 8 and 9.
 */
package app.video.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoConfiguration;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields stay at 0 or false, so a parcel with only id 2 gives a configuration with
    // quality 0 and every flag off.
    int captureMode = 0;
    boolean cameraEnabled = false;
    boolean micEnabled = false;
    boolean writeStorageEnabled = false;
    int qualityLevel = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          qualityLevel = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          captureMode = SafeParcelReader.readInt(parcel, header);
          break;
        // Ids 3 to 6 share the default branch, so they are read past without being stored.
        case 3:
        case 4:
        case 5:
        case 6:
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 7:
          cameraEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 8:
          micEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          writeStorageEnabled = SafeParcelReader.readBoolean(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor takes quality (id 1) first and capture mode (id 2) second, the reverse of
    // the order the locals are declared in.
    return new VideoConfiguration(qualityLevel, captureMode, cameraEnabled, micEnabled, writeStorageEnabled);
  }

  @Override
  public final Object[] newArray(int i) {
    return new VideoConfiguration[i];
  }
}

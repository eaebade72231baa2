/*
 * Rebuilds a VideoCapabilities from a parcel in the SafeParcel layout: it walks field headers up
 * to the object's end position, stores the five known fields by id and skips any other id, then
 * passes the values to the constructor.
 */
package app.video.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.video.VideoCapabilities;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoCapabilitiesCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults, so a parcel holding only id 1 set to
    // true yields (true, false, false, null, null).
    boolean cameraSupported = false;
    boolean micSupported = false;
    boolean writeStorageSupported = false;
    boolean[] captureModesSupported = null;
    boolean[] qualityLevelsSupported = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          cameraSupported = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          micSupported = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          writeStorageSupported = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          captureModesSupported = SafeParcelReader.createBooleanArray(parcel, header);
          break;
        case 5:
          qualityLevelsSupported = SafeParcelReader.createBooleanArray(parcel, header);
          break;
        default:
          // Skipping unknown ids lets parcels that carry extra fields still be read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at the end position taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VideoCapabilities(cameraSupported, micSupported, writeStorageSupported, captureModesSupported, qualityLevelsSupported);
  }

  @Override
  public final Object[] newArray(int i) {
    return new VideoCapabilities[i];
  }
}

/*
 * Rebuilds a BitmapTeleporter from safe-parcel data: it reads the object header for the end
 * position, takes the version code (id 1), a ParcelFileDescriptor (id 2) and a type (id 3), skips
 * other ids, and passes the three values to the constructor. newArray gives a typed array for
 * Parcelable.Creator.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator
  implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = SafeParcelReader.validateObjectHeader(parcel);

    ParcelFileDescriptor parcelFileDescriptor = null;
    int type = 0;
    int versionCode = 0;
    // Fields are matched by id in any order until the end position from the object header. Absent fields
    // keep the defaults above; unrecognised ids are passed to skipUnknownField.
    while (parcel.dataPosition() < parcelableSize) {
      int position = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          versionCode = SafeParcelReader.readInt(parcel, position);
          break;

        case 0x2:
          parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, position, ParcelFileDescriptor.CREATOR);
          break;
        case 0x3:
          type = SafeParcelReader.readInt(parcel, position);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    // Confirms the reads ended exactly at the end position given by the header.
    SafeParcelReader.ensureAtEnd(parcel, parcelableSize);
    return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a BitmapTeleporter array of the requested size, with every slot null.
    return new BitmapTeleporter[size];
  }
}

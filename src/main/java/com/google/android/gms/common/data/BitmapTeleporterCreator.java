package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import parcel.ParcelHelper;

public final class BitmapTeleporterCreator
  implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = ParcelHelper.readObjectHeader(parcel);

    ParcelFileDescriptor parcelFileDescriptor = null;
    int type = 0;
    int versionCode = 0;
    // Fields are matched by id in any order until the end position from readHeader. Absent fields
    // keep the defaults above; unrecognised ids are passed to skipUnknownField.
    while (parcel.dataPosition() < parcelableSize) {
      int position = ParcelHelper.readFieldHeader(parcel);
      int fieldId = ParcelHelper.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          versionCode = ParcelHelper.readInt(parcel, position);
          break;

        case 0x2:
          parcelFileDescriptor = ParcelHelper.readParcelable(parcel, position, ParcelFileDescriptor.CREATOR);
          break;
        case 0x3:
          type = ParcelHelper.readInt(parcel, position);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, position);
      }
    }
    ParcelHelper.finishHeader(parcel, parcelableSize);
    // The constructor order differs from the field ids: id 1, then 2, then 3.
    return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BitmapTeleporter[size];
  }
}

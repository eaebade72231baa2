package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import parcel.ParcelHelper;

public final class DataHolderCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = ParcelHelper.readObjectHeader(parcel);

    Bundle metadata = null;
    CursorWindow[] windows = null;
    String[] columns = null;
    int statusCode = 0;
    int versionCode = 0;

    DataHolder dataHolder;
    // Fields are matched by id until the end position from readHeader. Absent fields stay null or
    // 0, and unrecognised ids go to skipUnknownField.
    while (parcel.dataPosition() < parcelableSize) {
      int position = ParcelHelper.readFieldHeader(parcel);
      int fieldId = ParcelHelper.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          columns = ParcelHelper.createStringArray(parcel, position);
          break;
        case 0x2:
          windows = ParcelHelper.createTypedArray(parcel, position, CursorWindow.CREATOR);
          break;
        case 0x3:
          statusCode = ParcelHelper.readInt(parcel, position);
          break;
        case 0x4:
          metadata = ParcelHelper.readBundle(parcel, position);
          break;
        case 0x3E8:
          versionCode = ParcelHelper.readInt(parcel, position);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, position);
      }
    }
    ParcelHelper.finishHeader(parcel, parcelableSize);
    // versionCode comes from the last field id but is the first constructor argument.
    dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
    // zad (the validation) runs on every holder before it is returned.
    dataHolder.zad();
    return dataHolder;
  }

  @Override
  public final Object[] newArray(int size) {
    return new DataHolder[size];
  }
}

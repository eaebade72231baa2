package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = SafeParcelReader.validateObjectHeader(parcel);

    Bundle metadata = null;
    CursorWindow[] windows = null;
    String[] columns = null;
    int statusCode = 0;
    int versionCode = 0;

    DataHolder dataHolder;
    // Fields are matched by id until the end position from the object header. Absent fields stay null or
    // 0, and unrecognised ids go to skipUnknownField.
    while (parcel.dataPosition() < parcelableSize) {
      int position = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(position);
      switch (fieldId) {
        case 0x1:
          columns = SafeParcelReader.createStringArray(parcel, position);
          break;
        case 0x2:
          windows = SafeParcelReader.createTypedArray(parcel, position, CursorWindow.CREATOR);
          break;
        case 0x3:
          statusCode = SafeParcelReader.readInt(parcel, position);
          break;
        case 0x4:
          metadata = SafeParcelReader.createBundle(parcel, position);
          break;
        case 0x3E8:
          versionCode = SafeParcelReader.readInt(parcel, position);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, parcelableSize);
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

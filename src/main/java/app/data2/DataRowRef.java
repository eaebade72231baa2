/*
 * Points at one row of a DataHolder and reads that row's columns by name through the holder. The
 * constructor and setPosition store the row and the window index from getWindowIndex, and every
 * getter passes both to the holder. Two refs are equal when they share one holder instance, row
 * and window.
 */
package app.data2;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.Objects;

public abstract class DataRowRef {

  public final DataHolder dataHolder;

  public int position;
  /**
   * Kept in step with position by setPosition; every getter passes both values to the holder.
   */
  public int windowRow;


  public DataRowRef(DataHolder holder, int row) {
    dataHolder = Preconditions.checkNotNull(holder);
    setPosition(row);
  }

  public final void setPosition(int position) {
    // position must lie in [0, dataHolder.getCount()); anything else fails the check before any field
    // changes.
    Preconditions.checkArgument((position >= 0) && (position < dataHolder.getCount()));
    this.position = position;
    windowRow = dataHolder.getWindowIndex(this.position);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof DataRowRef) {
      DataRowRef other = (DataRowRef) obj;
      // The holder is compared by reference while hashCode hashes it by value; equal refs share
      // one instance, so they still hash alike.
      return Objects.equal(other.position, this.position)
        && Objects.equal(other.windowRow, this.windowRow)
        && other.dataHolder == this.dataHolder;
    }
    return false;
  }

  public Uri getUri(String columnName) {
    String uriString = dataHolder.getString(columnName, position, windowRow);
    // A null column string gives null instead of reaching Uri.parse.
    return uriString == null ? null : Uri.parse(uriString);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(position, windowRow, dataHolder);
  }

  public boolean getBoolean(String columnName) {
    return dataHolder.getBoolean(columnName, position, windowRow);
  }

  public float getFloat(String columnName) {
    return dataHolder.zab(columnName, position, windowRow);
  }

  public int getInt(String columnName) {
    return dataHolder.getInteger(columnName, position, windowRow);
  }

  public long getLong(String columnName) {
    return dataHolder.getLong(columnName, position, windowRow);
  }

  public String getString(String columnName) {
    return dataHolder.getString(columnName, position, windowRow);
  }

  public boolean hasColumn(String columnName) {
    return dataHolder.hasColumn(columnName);
  }

  public boolean isNull(String columnName) {
    return dataHolder.hasNull(columnName, position, windowRow);
  }
}

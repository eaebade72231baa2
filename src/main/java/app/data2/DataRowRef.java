package app.data2;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import util.Checks;
import util.Equality;

/**
 * Typed column reads for one row of a DataHolder. windowRow is derived from position, so change
 * position only through setPosition; writing either public field directly breaks the pairing.
 */
public abstract class DataRowRef {

  public final DataHolder dataHolder;

  public int position;
  public int windowRow;


  public DataRowRef(DataHolder holder, int row) {
    dataHolder = Checks.checkNotNull(holder);
    setPosition(row);
  }

  public final void setPosition(int position) {
    // position must lie in [0, dataHolder.s1()); anything else fails the check before any field
    // changes.
    Checks.checkArgument((position >= 0) && (position < dataHolder.s1()));
    this.position = position;
    windowRow = dataHolder.y1(this.position);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof DataRowRef) {
      DataRowRef other = (DataRowRef) obj;
      return Equality.equal(other.position, this.position)
        && Equality.equal(other.windowRow, this.windowRow)
        && other.dataHolder == this.dataHolder;
    }
    return false;
  }

  public Uri getUri(String columnName) {
    String str = dataHolder.x1(columnName, position, windowRow);
    // A null column value gives a null Uri instead of a parse.
    return str == null ? null : Uri.parse(str);
  }

  @Override
  public int hashCode() {
    return Equality.hash(position, windowRow, dataHolder);
  }

  public boolean getBoolean(String columnName) {
    return dataHolder.r1(columnName, position, windowRow);
  }

  public float getFloat(String columnName) {
    return dataHolder.C1(columnName, position, windowRow);
  }

  public int getInt(String columnName) {
    return dataHolder.t1(columnName, position, windowRow);
  }

  public long getLong(String columnName) {
    return dataHolder.u1(columnName, position, windowRow);
  }

  public String getString(String columnName) {
    return dataHolder.x1(columnName, position, windowRow);
  }

  public boolean hasColumn(String columnName) {
    return dataHolder.z1(columnName);
  }

  public boolean isNull(String columnName) {
    return dataHolder.A1(columnName, position, windowRow);
  }
}

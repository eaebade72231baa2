/*
 * Function that receives an SQLiteDatabase, installs the schema into it through SchemaInstaller
 * with the stored helper, and returns null.
 */
package ads.core;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSetupFunction implements ThrowingFunction {
  public final DatabaseHelper helper;

  public DatabaseSetupFunction(DatabaseHelper helper) {
    this.helper = helper;
  }

  @Override
  public final Object apply(Object input) throws Exception {
    SchemaInstaller.install(this.helper, (SQLiteDatabase) input);
    return null;
  }
}

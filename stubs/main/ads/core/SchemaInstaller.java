// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

import android.database.sqlite.SQLiteDatabase;

public class SchemaInstaller {
    public static void install(DatabaseHelper helper, SQLiteDatabase database) {
    }
}

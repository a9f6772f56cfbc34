/*
 * Opens the SQLite file sysolga.db at schema version 1 through Android's SQLiteOpenHelper, whose
 * create, upgrade and downgrade callbacks all do nothing.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    public AppDatabaseHelper(Context context) {
        // The null factory selects the default cursor factory; version 1 is what the helper
        // compares with the stored version.
        super(context, "sysolga.db", null, 1);
    }

    // The helper creates no tables.
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    // No migration steps.
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // No migration steps.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package app.param;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;

/**
 * The local tables and their default rows. Slots 1 to 4 create a table, slot 5 the ttconfgw rows
 * that the code only updates; both create only what is missing, so existing data is kept. The
 * value is 0 at start-up and 1 at a reset from Config.
 */
public final class ParamStore {
    /**
     * Order matters: setParam runs TABLES[slot - 1], so slot 1 is ttconfgw. IF NOT EXISTS keeps a
     * table that already exists, with its data.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS ttconfgw (nmcon TEXT NOT NULL, obcon TEXT NOT NULL DEFAULT '', decon TEXT NOT NULL DEFAULT '', vacon INTEGER NOT NULL DEFAULT 0, accon INTEGER NOT NULL DEFAULT 1);",
            "CREATE TABLE IF NOT EXISTS ttmarqaw (fhorx TEXT NOT NULL, tipox TEXT NOT NULL DEFAULT '', posix TEXT NOT NULL DEFAULT '', direx TEXT NOT NULL DEFAULT '', obsex TEXT NOT NULL DEFAULT '', codex TEXT NOT NULL DEFAULT '');",
            "CREATE TABLE IF NOT EXISTS ttrepoaw (fhorx TEXT, tipox TEXT, posix TEXT, direx TEXT, obsex TEXT, ordex INTEGER);",
            "CREATE TABLE IF NOT EXISTS tcfresacab (idfre INTEGER PRIMARY KEY, nombrez TEXT NOT NULL DEFAULT '', detayez TEXT NOT NULL DEFAULT '', acvivez INTEGER NOT NULL DEFAULT 1);"};

    /** Configuration rows: name and vacon. maremow 1 sends the marks to the server. */
    private static final Object[][] ROWS = {{"uunicaw", 0}, {"rucrutw", 0}, {"usuarow", 0}, {"clavelw", 0}, {"maremow", 1}};

    /** Home tiles for codes 11 to 14: name, title, drawable, vacon (91 Mmovil, 92 Foto, 93 Qrcode). */
    private static final Object[][] TILES = {
            {"griyaaw", "Asistencia Móvil", "tile_movil", 91},
            {"griyaew", "Asistencia con Foto", "tile_foto", 92},
            {"griyaiw", "Asistencia QR", "tile_qrcode", 93},
            {"griyaow", "Información", "tile_info", 94}};

    /**
     * Slot 1 to 4 creates one table and any slot above 4 inserts the config rows. A slot of 0 or
     * less indexes below the array and throws ArrayIndexOutOfBoundsException.
     */
    public static void setParam(int slot, int value, Context context) {
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        try {
            if (slot <= TABLES.length) {
                db.execSQL(TABLES[slot - 1]);
            } else {
                for (Object[] row : ROWS) {
                    // A row is added only when no row with that nmcon exists, so stored values
                    // survive a reset. nmcon is bound twice, once as the value and once in the
                    // check.
                    db.execSQL("INSERT INTO ttconfgw (nmcon, vacon, accon) SELECT ?, ?, 1 WHERE NOT EXISTS (SELECT 1 FROM ttconfgw WHERE nmcon = ?);",
                            new Object[]{row[0], row[1], row[0]});
                }
            }
        } finally {
            db.close();
        }
    }

    /** Inserts the tile row of the code into the open database, which stays open. */
    public static void insertDefault(int code, SQLiteDatabase db) {
        // code must be 11 to 14; for example, 12 picks TILES[1], the photo tile. The four values
        // fill nmcon, obcon, decon and vacon in order. This insert does not check for an existing
        // nmcon.
        Object[] tile = TILES[code - 11];
        db.execSQL("INSERT INTO ttconfgw (nmcon, obcon, decon, vacon, accon) VALUES (?, ?, ?, ?, 1);", tile);
    }
}

/*
 * Tests AppUtil's handling of the ttconfgw table under Robolectric. Each test seeds rows with
 * AppUtil.resetParams, then edits them with raw SQL through AppDatabaseHelper, then checks what
 * AppUtil's readers return. The helpers rows, exec and count each open and close their own
 * database handle, so every step sees the writes of the step before it. The tests depend on mode 0
 * keeping existing values and on mode 1 rebuilding the griya rows.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import app.database.AppDatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Flattens ttconfgw into nmcon:decon:vacon tokens, sorted by nmcon and separated by spaces.
     * obcon is selected but not printed, and an empty decon gives two colons in a row, as in
     * clavelw::0.
     */
    private String rows() {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT nmcon, obcon, decon, vacon FROM ttconfgw ORDER BY nmcon", null)) {
            StringBuilder sb = new StringBuilder();
            while (c.moveToNext()) sb.append(c.getString(0)).append(':').append(c.getString(2)).append(':').append(c.getInt(3)).append(' ');
            // trim drops the space left after the last token, so the expected strings carry no
            // trailing blank.
            return sb.toString().trim();
        }
    }

    private void exec(String sql) {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            db.execSQL(sql);
        }
    }

    @Test
    public void startUpCreatesTablesAndRowsOnceAndKeepsData() {
        // On a fresh database, mode 0 creates the tables and nine default rows. The four griya
        // rows get tile names in decon and the flags 91 to 94.
        AppUtil.resetParams(app, 0);
        String first = rows();
        assertEquals("clavelw::0 griyaaw:tile_movil:91 griyaew:tile_foto:92 griyaiw:tile_qrcode:93 griyaow:tile_info:94 "
                + "maremow::1 rucrutw::0 usuarow::0 uunicaw::0", first);
        // A second mode-0 call must keep a value edited in between: between the two snapshots only
        // usuarow's token may differ.
        exec("UPDATE ttconfgw SET decon = 'Ana' WHERE nmcon = 'usuarow'");
        AppUtil.resetParams(app, 0);
        assertEquals(first.replace("usuarow::0", "usuarow:Ana:0"), rows());
        // Empties the three other tables this setup creates; nothing is asserted about them here.
        for (String table : new String[]{"ttmarqaw", "ttrepoaw", "tcfresacab"}) exec("DELETE FROM " + table);
    }

    @Test
    public void resetRebuildsTheGridRows() {
        AppUtil.resetParams(app, 0);
        // Spoils two grid rows (obcon set to x, accon to 0) and deletes a third, so mode 1 has
        // something to repair.
        exec("UPDATE ttconfgw SET obcon = 'x', accon = 0 WHERE nmcon IN ('griyaaw', 'griyaiw')");
        exec("DELETE FROM ttconfgw WHERE nmcon = 'griyaow'");
        AppUtil.resetParams(app, 1);
        assertEquals("Asistencia Móvil", AppUtil.readParam(app, "griyaaw"));
        assertEquals(93, AppUtil.getConfigFlag(app, "griyaiw"));
        // Mode 1 restores text and flag and re-creates the deleted row without duplicating any, so
        // there are exactly four griya rows again.
        assertEquals(4, count("SELECT COUNT(*) FROM ttconfgw WHERE nmcon LIKE 'griya%'"));
    }

    /**
     * Returns the first column of the first row. This assumes the query yields a row, which a
     * COUNT(*) always does.
     */
    private int count(String sql) {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase(); Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void gettersReadActiveRowsOnly() {
        AppUtil.resetParams(app, 0);
        exec("UPDATE ttconfgw SET obcon = '20100', decon = 'Empresa', vacon = 1 WHERE nmcon = 'rucrutw'");
        // The viejo row has accon 0, so every reader must skip it even though it holds values.
        exec("INSERT INTO ttconfgw (nmcon, obcon, decon, vacon, accon) VALUES ('viejo', 'o', 'd', 5, 0)");
        assertEquals("Empresa", AppUtil.getConfigText(app, "rucrutw"));
        assertEquals("20100", AppUtil.readParam(app, "rucrutw"));
        assertEquals(1, AppUtil.getConfigFlag(app, "rucrutw"));
        // Inactive or absent keys give an empty string or flag 0, never null.
        assertEquals("", AppUtil.getConfigText(app, "viejo"));
        assertEquals("", AppUtil.readParam(app, "nada"));
        assertEquals(0, AppUtil.getConfigFlag(app, "viejo"));
    }

    @Test
    public void deviceIdIsStoredOnceAndNeverOverwritten() {
        AppUtil.resetParams(app, 0);
        // Robolectric has no ANDROID_ID until one is put into Settings.Secure.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        // saveDeviceUid copies ANDROID_ID into uunicaw's obcon and sets its flag to 1.
        AppUtil.saveDeviceUid(app);
        assertEquals("abc123", AppUtil.readParam(app, "uunicaw"));
        assertEquals(1, AppUtil.getConfigFlag(app, "uunicaw"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        // A later call with a different id must keep the first stored value.
        AppUtil.saveDeviceUid(app);
        assertEquals("abc123", AppUtil.readParam(app, "uunicaw"));
    }

    /**
     * This digest begins with four zero bytes, so the test shows each byte is padded to two hex
     * digits. Without padding the result would be 24 characters instead of 32.
     */
    @Test
    public void md5HexKeepsLeadingZeros() {
        // md5("jk8ssl") = 0000000018e6137ac2caab16074784a6
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtil.md5Hex("jk8ssl"));
    }

    @Test
    public void messagingInitMakesTheChannel() {
        // Initialisation must register a notification channel whose id is asistencia.
        AppUtil.initMessagingAndChannel(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("asistencia"));
    }
}

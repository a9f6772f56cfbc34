/*
 * Tests the three mark screens Qrcode, Mmovil and Foto against a local SarasysServer. Before each
 * test the server starts on a free port, AppConstants.BASE_URL is pointed at it, and a user is
 * registered by updating ttconfgw directly. A button press builds the mark, sends it, and on
 * success stores it in ttmarqaw. Each test then polls with await until the row appears, and
 * compares it both with reportRows, which uses the same query Repora runs, and with what the
 * server received. The last two tests cover a rejected reply, where nothing is stored, and
 * phone-only mode, where the mark is stored but not sent.
 */
package com.valviria.sarasys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import app.database.AppDatabaseHelper;
import app.util.AppUtil;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.SarasysServer;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SarasysServer server;

    @Before
    public void registeredUserAndServer() throws Exception {
        // Port 0 lets the system choose a free port. BASE_URL is static and is rebuilt from the
        // bound port, so it must be set before any activity is built.
        server = new SarasysServer(0);
        AppConstants.BASE_URL = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        AppUtil.resetParams(app, 0);
        // These are values the test server accepts: rucrutw gets flag 1 and the tax number,
        // usuarow the user name in decon, clavelw the password. Changing only the user, as a later
        // test does, makes the server refuse the mark.
        exec("UPDATE ttconfgw SET obcon = '20100070970', vacon = 1 WHERE nmcon = 'rucrutw'");
        exec("UPDATE ttconfgw SET decon = 'ana' WHERE nmcon = 'usuarow'");
        exec("UPDATE ttconfgw SET obcon = 'secreto1' WHERE nmcon = 'clavelw'");
    }

    @After
    public void stop() {
        // stop(0) closes the listener at once, freeing the port for the next test's server.
        server.http.stop(0);
    }

    private void exec(String sql) {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            db.execSQL(sql);
        }
    }

    /** Repora's query for today and the user "ana": time|type|position|address|note. */
    private List<String> reportRows() {
        List<String> rows = new ArrayList<>();
        // The date from formatDate(1, 0L) is compared with STRFTIME('%Y-%m-%d') of fhorx, so only
        // marks from that day and that user are returned.
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT STRFTIME('%H:%M',fhorx), tipox, posix, direx, obsex FROM ttmarqaw WHERE STRFTIME('%Y-%m-%d',fhorx)=? AND codex=?",
                     new String[]{AppUtil.formatDate(1, 0L), "ana"})) {
            while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
        }
        return rows;
    }

    /**
     * Polls up to 500 times at about 10 ms each, running pending main-looper tasks every round so
     * replies posted from the network thread are delivered. It does not assert on timeout; the
     * assertions that follow will fail instead.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** HH:mm of the last mark, from the marker saveMarker keeps. */
    private String now() {
        // substring(11, 16) cuts HH:mm out of a yyyy-MM-dd HH:mm value. The default is long enough
        // for that cut and yields --:-- when no marker is stored.
        return app.getSharedPreferences("sdata", 0).getString("xgmarcax", "0000-00-00 --:--").substring(11, 16);
    }

    @Test
    public void qrcodeSendsTheMarkAndReporaFindsIt() throws Exception {
        // Grants fine location and feeds a GPS fix, so the stored position reads -12.5,-77.25.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.5);
        here.setLongitude(-77.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Qrcode activity = Robolectric.buildActivity(Qrcode.class).setup().get();
        // Pressing only mark_button3 stores an Entrada, as the last test shows. Pressing
        // mark_button1 first turns the single stored row into a Salida.
        activity.findViewById(R.id.mark_button1).performClick();
        activity.findViewById(R.id.mark_button3).performClick();
        await(() -> !reportRows().isEmpty());
        assertEquals(List.of(now() + "|Salida|-12.5,-77.25||"), reportRows());
        // server.marks holds the bodies the server received, and the ruc field carries rucrutw's
        // obcon.
        assertEquals("20100070970", server.marks.get(0).getString("ruc"));
        assertEquals("Asistencia registrada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mmovilPresetsSetTheSeekBarAndTheMarkIsSent() throws Exception {
        // One row in tcfresacab supplies the title Mmovil shows.
        exec("INSERT INTO tcfresacab (nombrez, detayez) VALUES ('Puntualidad', 'Llegar a tiempo')");
        Mmovil activity = Robolectric.buildActivity(Mmovil.class).setup().get();
        assertEquals("Puntualidad", activity.binding.titleText.getText().toString());
        // mark_button2 presets the bar to 2, and the value label follows.
        activity.findViewById(R.id.mark_button2).performClick();
        assertEquals(2, activity.binding.levelSeekBar.getProgress());
        assertEquals("2", activity.binding.valueText.getText().toString());
        // The label also tracks progress set from code, so going back to 0 shows 0.
        activity.binding.levelSeekBar.setProgress(0);
        assertEquals("0", activity.binding.valueText.getText().toString());
        activity.findViewById(R.id.send_button).performClick();
        await(() -> !reportRows().isEmpty());
        assertEquals(List.of(now() + "|Entrada|||"), reportRows());
        assertEquals(1, server.marks.size());
    }

    @Test
    public void fotoSendsTheTitledPhotoWithTheMark() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Foto activity = Robolectric.buildActivity(Foto.class).setup().get();
        ((EditText) activity.findViewById(R.id.title_input)).setText(" Obra norte ");
        activity.findViewById(R.id.photo_button).performClick();
        // The photo button must start an image-capture activity for a result.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 13, 10, 45, 45, 0, (byte) 0xFF, (byte) 0xD9};
        // The bytes are written to the activity's chosen path before the result is delivered, and
        // the server must receive exactly these bytes.
        Files.write(Paths.get(activity.photoPath), jpeg);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        await(() -> !reportRows().isEmpty());
        assertEquals(List.of(now() + "|Foto|||Obra norte"), reportRows());
        assertArrayEquals(jpeg, server.photos.get(0));

        activity.findViewById(R.id.share_button).performClick();
        // Sharing goes through a chooser, and the flags are read from the wrapped intent. The mask
        // 0x43 is exactly the read (1), write (2) and persistable (0x40) grant bits, so other
        // flags do not affect the check.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
                share.getFlags() & 0x43);
    }

    @Test
    public void fotoWithABlankTitleAsksForOne() {
        Foto activity = Robolectric.buildActivity(Foto.class).setup().get();
        ((EditText) activity.findViewById(R.id.title_input)).setText("   ");
        // A blank title shows a toast and starts no capture, so photoPath stays null.
        activity.findViewById(R.id.photo_button).performClick();
        assertEquals("Escriba un título", ShadowToast.getTextOfLatestToast());
        assertNull(activity.photoPath);
    }

    @Test
    public void anotherReplyCodeStoresNothingAndShowsTheMessage() throws Exception {
        // With another user name the server answers with a different code.
        exec("UPDATE ttconfgw SET decon = 'pepe' WHERE nmcon = 'usuarow'");
        Qrcode activity = Robolectric.buildActivity(Qrcode.class).setup().get();
        activity.findViewById(R.id.mark_button3).performClick();
        // Waits for any toast, since await itself does not assert.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Usuario no registrado", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server and nothing is stored locally.
        assertTrue(server.marks.isEmpty());
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase(); Cursor c = db.rawQuery("SELECT * FROM ttmarqaw", null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void phoneOnlyMarksAreStoredWithoutSending() {
        // A maremow flag of 0 selects phone-only mode.
        exec("UPDATE ttconfgw SET vacon = 0 WHERE nmcon = 'maremow'");
        Qrcode activity = Robolectric.buildActivity(Qrcode.class).setup().get();
        activity.findViewById(R.id.mark_button3).performClick();
        // No polling is needed here: without a request, the row is already stored when the click
        // returns.
        assertEquals(List.of(now() + "|Entrada|||"), reportRows());
        assertTrue(server.marks.isEmpty());
        assertEquals("Asistencia guardada solo en el móvil", ShadowToast.getTextOfLatestToast());
    }
}

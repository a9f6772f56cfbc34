/*
 * Tests Perfil registration, the Config switches and Acerca under Robolectric. setUp starts
 * SarasysServer on a free port, points BASE_URL at it and reseeds ttconfgw. open starts a screen
 * with an empty tekex extra, and fill types ruc, user and password into Perfil and presses save.
 * Registration depends on the server's reply, which arrives asynchronously and is awaited with
 * waitFor. The Config switches write ttconfgw at once, so those results are checked right after
 * the click.
 */
package com.valviria.sarasys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import app.database.AppDatabaseHelper;
import app.util.AppUtil;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.SarasysServer;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SarasysServer server;

    @Before
    public void setUp() throws Exception {
        server = new SarasysServer(0);
        AppConstants.BASE_URL = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
        AppUtil.resetParams(app, 0);
    }

    @After
    public void tearDown() {
        server.http.stop(0);
    }

    /**
     * Polls up to 500 times at about 10 ms each, running pending main-looper tasks every round.
     * The final assertTrue fails the test if the condition never held. It is package-visible and
     * static so HomeTest can reuse it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        // Screens opened from the home screen carry tekex, and an empty value is enough for these
        // screens to start.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("tekex", "")).setup();
    }

    private ActivityController<Perfil> fill(String ruc, String user, String password) {
        ActivityController<Perfil> controller = open(Perfil.class);
        Perfil perfil = controller.get();
        perfil.bin.rucEdit.setText(ruc);
        perfil.bin.userEdit.setText(user);
        perfil.bin.claveEdit.setText(password);
        // Save goes through the options menu, the same path a user takes.
        shadowOf(perfil).clickMenuItem(R.id.action_save);
        return controller;
    }

    @Test
    public void registrationStoresTheProfileAndLocksTheScreen() throws Exception {
        Perfil perfil = fill("20100070970", "ana", "secreto1").get();
        // Perfil finishes right away, before the reply arrives, so the stored values are awaited
        // next.
        assertTrue(perfil.isFinishing());
        waitFor(() -> AppUtil.readParam(app, "rucrutw").equals("20100070970"));
        assertEquals("Registro correcto", ShadowToast.getTextOfLatestToast());
        // After success, rucrutw holds the company name in decon, usuarow holds the user in decon
        // and the server's code A01 in obcon, and clavelw holds the password.
        assertEquals("Valviria S.A.C.", AppUtil.getConfigText(app, "rucrutw"));
        assertEquals("ana", AppUtil.getConfigText(app, "usuarow"));
        assertEquals("A01", AppUtil.readParam(app, "usuarow"));
        assertEquals("secreto1", AppUtil.readParam(app, "clavelw"));

        // Reopening shows the stored user, with the ruc field and the save item disabled.
        Perfil locked = open(Perfil.class).get();
        assertEquals("ana", locked.bin.userEdit.getText().toString());
        assertFalse(locked.bin.rucEdit.isEnabled());
        assertFalse(locked.menuz.getItem(0).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        ActivityController<Perfil> perfil = fill("20100070970", "ana", "otra");
        // The server's refusal text is shown as it arrives. rucrutw then keeps its empty value and
        // flag 0.
        waitFor(() -> "Usuario o clave incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        perfil.destroy();
        assertEquals("", AppUtil.readParam(app, "rucrutw"));
        assertEquals(0, AppUtil.getConfigFlag(app, "rucrutw"));
    }

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() {
        // A user made only of a space counts as empty. The toast names the field, focus moves
        // there, and the screen stays open.
        Perfil perfil = fill("20100070970", " ", "secreto1").get();
        assertEquals("Escribir Un Usuario V\u00e1lido", ShadowToast.getTextOfLatestToast());
        assertTrue(perfil.bin.userEdit.hasFocus());
        assertFalse(perfil.isFinishing());
    }

    @Test
    public void remoteSwitchStoresMaremow() {
        Config config = open(Config.class).get();
        // The switch starts checked because resetParams leaves maremow's flag at 1. One click
        // stores 0 and confirms it with a toast.
        assertTrue(config.binding.remoteAssistSwitch.isChecked());
        config.binding.remoteAssistSwitch.performClick();
        assertEquals(0, AppUtil.getConfigFlag(app, "maremow"));
        assertEquals("Asistencia solo en el movil", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileSwitchLeavesPerfilEditableOnce() {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            // Puts rucrutw in the registered state, with flag 1 and a tax number.
            db.execSQL("UPDATE ttconfgw SET vacon = 1, obcon = '20100070970' WHERE nmcon = 'rucrutw'");
        }
        Config config = open(Config.class).get();
        // The profile switch unchecks itself and opens Perfil.
        config.binding.profileEditSwitch.performClick();
        assertFalse(config.binding.profileEditSwitch.isChecked());
        Intent started = shadowOf(config).getNextStartedActivity();
        assertEquals(Perfil.class.getName(), started.getComponent().getClassName());

        ActivityController<Perfil> perfil = Robolectric.buildActivity(Perfil.class, started).setup();
        // A Perfil started from that intent is editable.
        assertTrue(perfil.get().bin.rucEdit.isEnabled());
        assertTrue(perfil.get().menuz.getItem(0).isEnabled());
        perfil.destroy();
        // After it is destroyed, rucrutw's flag is back at 1, as it was before the switch.
        assertEquals(1, AppUtil.getConfigFlag(app, "rucrutw"));
    }

    @Test
    public void resetDialogRebuildsTheGridOnSiAndUnchecksOnNo() {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            // Spoils griyaaw so the rebuild can be seen.
            db.execSQL("UPDATE ttconfgw SET obcon = 'x' WHERE nmcon = 'griyaaw'");
        }
        Config config = open(Config.class).get();
        config.binding.fregeSwitch.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button rebuilds the grid rows and leaves the switch checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asistencia M\u00f3vil", AppUtil.readParam(app, "griyaaw"));
        assertTrue(config.binding.fregeSwitch.isChecked());

        config.binding.fregeSwitch.setChecked(false);
        config.binding.fregeSwitch.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button unchecks the switch.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(config.binding.fregeSwitch.isChecked());
    }

    @Test
    public void acercaShowsItsTexts() {
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            db.execSQL("UPDATE ttconfgw SET decon = 'Valviria S.A.C.' WHERE nmcon = 'rucrutw'");
        }
        Acerca acerca = Robolectric.buildActivity(Acerca.class).setup().get();
        // The about text is the resource string, a blank line, and rucrutw's decon.
        assertEquals(app.getString(R.string.acerca_texto) + "\n\nValviria S.A.C.", acerca.binding.aboutText.getText().toString());
        assertEquals("ver 3.0.12", acerca.binding.versionText.getText().toString());
    }
}

/*
 * Tests MainActivity under Robolectric: the tiles built from the griya rows, the taps that open
 * Mmovil, Foto and Qrcode, the options menu, and the phrase download started by tapping the
 * header. start builds the activity and drains the main looper so the tiles are bound before any
 * check. phrases reduces AppUtil.fetchRandomSupport to 0 or 1, so a test can wait for any stored
 * phrase.
 */
package com.valviria.sarasys;

import static com.valviria.sarasys.ProfileSettingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import app.database.AppDatabaseHelper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.phrases.PhraseSyncHandler;
import app.util.AppUtil;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Ref.BooleanRef;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.SarasysServer;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Startup copies ANDROID_ID into uunicaw, and Robolectric has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private int phrases() {
        return AppUtil.fetchRandomSupport(app).isEmpty() ? 0 : 1;
    }

    @Test
    public void startUpShowsTheTilesAndStoresTheDeviceIdOnce() {
        MainActivity main = start();
        assertEquals("Control de Asistencia", main.binding.titleText.getText().toString());
        RecyclerView tiles = main.binding.recyclerView;
        // One tile per griya row, four in all.
        assertEquals(4, tiles.getChildCount());
        assertEquals("Asistencia M\u00f3vil", ((TextView) tiles.getChildAt(0).findViewById(R.id.tvlm2_titul1)).getText().toString());
        assertEquals("dev-1", AppUtil.readParam(app, "uunicaw"));

        // A new id plus two more launches, MainActivity and then Main2, must still leave the first
        // id in uunicaw.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-2");
        start();
        Robolectric.buildActivity(Main2.class).setup();
        assertEquals("dev-1", AppUtil.readParam(app, "uunicaw"));
    }

    @Test
    public void eachTileOpensItsScreenWithTheExtra() {
        AppUtil.resetParams(app, 0);
        try (SQLiteDatabase db = new AppDatabaseHelper(app).getWritableDatabase()) {
            // The tiles pass rucrutw's obcon to the screens they open, as the tekex extra.
            db.execSQL("UPDATE ttconfgw SET obcon = '20100070970' WHERE nmcon = 'rucrutw'");
        }
        MainActivity main = start();
        // Drops any intents started during startup, so the next started activity is the tapped
        // tile's.
        shadowOf(main).clearNextStartedActivities();
        List<Class<?>> screens = Arrays.asList(Mmovil.class, Foto.class, Qrcode.class);
        // The first three tiles map, in order, to Mmovil, Foto and Qrcode.
        for (int i = 0; i < 3; i++) {
            main.binding.recyclerView.getChildAt(i).findViewById(R.id.rvlm2_relat1).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            assertEquals("20100070970", started.getStringExtra("tekex"));
        }
        // The fourth tile starts no activity.
        main.binding.recyclerView.getChildAt(3).findViewById(R.id.rvlm2_relat1).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        MainActivity main = start();
        int[] items = {R.id.acerca, R.id.cambiar, R.id.configurar, R.id.reporte};
        Class<?>[] screens = {Acerca.class, Perfil.class, Config.class, Repora.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only cambiar and configurar (indexes 1 and 2) carry the tekex extra.
            assertEquals(i == 1 || i == 2, started.hasExtra("tekex"));
        }
    }

    @Test
    public void headerTapFetchesThePhrasesAndTheTitleShowsOne() throws Exception {
        SarasysServer server = new SarasysServer(0);
        try {
            AppConstants.BASE_URL = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
            MainActivity main = start();
            // The phrase line stays empty until phrases have been fetched.
            assertEquals("", main.binding.phraseText.getText().toString());
            main.binding.phraseText.performClick();
            // waitFor, borrowed from ProfileSettingsTest, fails the test if no phrase arrives
            // within about five seconds.
            waitFor(() -> phrases() == 1);
            // Tapping the image shows one of the three phrases the test server serves.
            main.binding.imageView.performClick();
            assertTrue(Arrays.asList("La puntualidad es la cortes\u00eda de los reyes", "El trabajo bien hecho no necesita testigos",
                    "Quien madruga encuentra el camino despejado").contains(main.binding.phraseText.getText().toString()));
        } finally {
            // The server is stopped in finally, so its port is freed even when an assertion fails.
            server.http.stop(0);
        }
    }

    @Test
    public void anEntryWithAnotherCodeStoresNothing() {
        AppUtil.resetParams(app, 0);
        // Feeds the handler a reply by hand. Its only entry carries a code the handler does not
        // accept, so the toast appears and no phrase is stored.
        new PhraseSyncHandler(new BooleanRef(), 0, app)
                .onResponse("{\"data\":[{\"mamba\":\"1400\",\"mambo\":\"7\",\"mambu\":\"1\",\"mambe\":\"x\",\"mambi\":\"y\"}]}");
        assertEquals("No descargo frases del d\u00eda", ShadowToast.getTextOfLatestToast());
        assertEquals(0, phrases());
    }
}

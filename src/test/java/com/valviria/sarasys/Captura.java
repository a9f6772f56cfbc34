/*
 * Renders one start screen to a PNG instead of asserting anything. The pantalla system property
 * picks MainActivity or Main2. The main looper is drained so layout and posted work finish, and
 * then the window's decor view is drawn into a bitmap of the same size.
 */
package com.valviria.sarasys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test: the host's part. It launches MainActivity (Main2 with
 * -Dpantalla=Main2) under Robolectric and writes the screen to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Captura {
    @Test
    public void start() throws Exception {
        boolean main2 = "Main2".equals(System.getProperty("pantalla"));
        // A device has an ANDROID_ID; Robolectric's has none until it is given one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
        Class<? extends Activity> named = main2 ? Main2.class : MainActivity.class;
        Activity screen = Robolectric.buildActivity(named).setup().get();
        // Running posted tasks lets the screen finish laying out. A zero width or height here
        // would make Bitmap.createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs creates the screenshots folder
        // if it is missing.
        File out = new File("target/screenshots/" + (main2 ? "main2" : "main") + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // For PNG the quality argument is ignored, and the output is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Captura: " + out.getAbsolutePath());
    }
}

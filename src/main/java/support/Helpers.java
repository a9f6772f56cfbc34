/*
 * Creates one Volley queue on first use, built on the application context so no activity is held,
 * and returns that same queue to every caller.
 */
package support;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public final class Helpers {
    private static RequestQueue queue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}

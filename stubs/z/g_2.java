// Stand-in for AndroidX core internals (obfuscated name); only the members DispatchRunnable uses.
package z;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public class g_2 {
    public static void a(Context c, BroadcastReceiver r, IntentFilter f, String p, Handler h, int flags) {}
}

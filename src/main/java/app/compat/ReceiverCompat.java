package app.compat;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

public abstract class ReceiverCompat {

    /**
     * Bit 4 marks a not-exported receiver and bit 1 is the only flag passed on to the platform. An
     * explicit permission string always takes the direct path.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler handler, int flags) {
        if ((flags & ContextCompat.RECEIVER_NOT_EXPORTED) == 0 || broadcastPermission != null) {
            return context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, handler, flags & ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
        // Without an explicit permission, a not-exported receiver is guarded by the app's own dynamic receiver permission.
        // Only an app that declares this permission in its manifest passes the check below.
        String concat = context.getPackageName().concat(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        if (ContextCompat.checkSelfPermission(context, concat) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Permission " + concat + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        // Registered with this permission and no flags.
        return context.registerReceiver(broadcastReceiver, intentFilter, concat, handler);
    }

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }

}

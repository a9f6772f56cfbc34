// Stand-in for AndroidX core internals (obfuscated name); only the members ContextChecker and ReceiverCompat use.
package notifications;

import android.app.NotificationManager;

public class NotificationPermissionCheck {
    public static boolean isEnabled(NotificationManager m) { return m.areNotificationsEnabled(); }
}

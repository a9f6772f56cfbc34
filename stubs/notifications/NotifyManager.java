// Stand-in for AndroidX core internals (obfuscated name); only the members ContextChecker and ReceiverCompat use.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public class NotifyManager {
    public NotificationManager manager;
    public NotifyManager(Context c) { manager = c.getSystemService(NotificationManager.class); }
}

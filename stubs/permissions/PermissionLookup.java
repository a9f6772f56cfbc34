// Stand-in for AndroidX core internals (obfuscated name); only the members ContextChecker and ReceiverCompat use.
package permissions;

import android.content.Context;
import app.compat.ContextChecker;

public class PermissionLookup {
    public static int checkPermission(Context c, String permission) { return ContextChecker.checkPermission(c, permission); }
}

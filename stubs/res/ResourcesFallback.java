// Stand-in for AndroidX core ResourcesCompat internals (obfuscated name); only the members ContextChecker uses.
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public class ResourcesFallback {
    public static ColorStateList loadColorStateList(Resources r, int id, Resources.Theme theme) { return r.getColorStateList(id, theme); }
}

// Stand-in for AndroidX core ResourcesCompat internals (obfuscated name); only the members ContextChecker uses.
package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ColorCacheEntry {
    public Configuration configuration;
    public int themeHash;
    public ColorStateList value;
    /**
     * Stores none of its arguments, unlike ResourcesCompat's entry, which keeps value,
     * configuration and theme hash.
     */
    public ColorCacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {}
}

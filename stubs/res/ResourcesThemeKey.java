// Stand-in for AndroidX core ResourcesCompat internals (obfuscated name); only the members ContextChecker uses.
package res;

import android.content.res.Resources;

public class ResourcesThemeKey {
    public Resources resources;
    /**
     * The theme is dropped in this stub, unlike ResourcesCompat's key, which keeps it.
     */
    public ResourcesThemeKey(Resources resources, Resources.Theme theme) { this.resources = resources; }
}

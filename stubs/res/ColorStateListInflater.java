// Stand-in for AndroidX core ResourcesCompat internals (obfuscated name); only the members ContextChecker uses.
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

public class ColorStateListInflater {
    public static ColorStateList inflate(Resources r, XmlResourceParser parser, Resources.Theme theme) { return null; }
}

// Stand-in for AndroidX core ResourcesCompat internals (obfuscated name); only the members ContextChecker uses.
package res;

import java.util.WeakHashMap;

public class ColorCacheStore {
    public static final Object lock = new Object();
    public static final WeakHashMap cache = new WeakHashMap();
    public static final ThreadLocal typedValueHolder = new ThreadLocal();
}

// Stand-in for AndroidX core internals (obfuscated name); only the members DispatchRunnable uses.
package y;

import java.lang.reflect.Method;

public class g_2 { public static Method d, e; }

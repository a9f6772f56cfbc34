// Stand-in for AndroidX core internals (obfuscated name); only the members DispatchRunnable uses.
package y;

import java.lang.reflect.Method;

public class ActivityRecreator {
    public static Method performStopActivity3ParamsMethod, performStopActivity2ParamsMethod;
}

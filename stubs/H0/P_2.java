// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package H0;

import android.os.IBinder;

public class P_2 implements j_2 {
    public P_2(IBinder binder, String descriptor, int kind) {}
}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package H0;

import android.os.IBinder;

public class x_2 {
    public IBinder j;
    public E0.b_2 k;
}

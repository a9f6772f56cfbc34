// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import com.google.android.gms.internal.measurement.a0_2;

public class t2_2 {
    public long f;
    public a0_2 g;
}

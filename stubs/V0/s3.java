// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.content.Context;
import com.google.android.gms.internal.measurement.U_2;

public class s3 {
    public Object a;
    public boolean b;
    public static boolean W(Context c) { return false; }
    public static boolean o0(Context c) { return false; }
    public static boolean b0(String a, String b, String c, String d) { return false; }
    public Context a() { return null; }
    public E1_2 e() { return null; }
    public void g0() {}
    public h_2 l() { return null; }
    public void N(U_2 callback, long value) {}
    public void p() {}
    public boolean r0(String permission) { return false; }
    public long u0() { return 0; }
}

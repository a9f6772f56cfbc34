// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public class e2_2 {
    public Context a;
    public String b;
    public h_2 g;
    public N1_2 h;
    public E1_2 i;
    public Z1_2 j;
    public Z2 k;
    public s3 l;
    public v2_2 p;
    public C1_2 t;
    public O2_2 u;
    public Object v;
    public A1_2 w;
    public boolean x;
    public int E;
    public AtomicInteger G;
    public long H;
    public static void g(Object o) {}
    public static void h(Object o) {}
    public static void i(Object o) {}
    public boolean j() { return false; }
    public boolean k() { return false; }
    public A1_2 p() { return null; }
    public O2_2 r() { return null; }
    public void s() {}
}

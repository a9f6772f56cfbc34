// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.content.Context;
import java.util.concurrent.atomic.AtomicReference;

public class O2_2 {
    public z1_2 d;
    public O2_2(e2_2 app) {}
    public Context a() { return null; }
    public void B(Runnable r) {}
    public void C(AtomicReference ref) {}
    public void D(boolean b) {}
    public void E() {}
    public void F() {}
    public void K() {}
    public t3 L(boolean b) { return null; }
    public E1_2 e() { return null; }
    public void p() {}
    public void w() {}
    public void x() {}
}

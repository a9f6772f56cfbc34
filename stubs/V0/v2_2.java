// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.content.SharedPreferences;
import java.util.List;

public class v2_2 extends t1_2 {
    public Object a, r;
    public b_2 d;
    public f2_2 n;
    public SharedPreferences.OnSharedPreferenceChangeListener q;
    public void A(p_2 p) {}
    public void B(r2_2 c) {}
    public void C(r2_2 c, long time) {}
    public E1_2 e() { return null; }
    public void H(Boolean b, boolean c) {}
    public void I(String s) {}
    public N1_2 n() { return null; }
    public void O(String a, String b, Object c, boolean d) {}
    public void p() {}
    public void Q() {}
    public void T() {}
    public void U() {}
    public O2_2 u() { return null; }
    public List V() { return null; }
    public G.i_2 v() { return null; }
    public void w() {}
}

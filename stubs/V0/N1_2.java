// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.content.SharedPreferences;
import android.util.SparseArray;

public class N1_2 {
    public Object a;
    public boolean b;
    public SharedPreferences c;
    public R1_2 g, r;
    public StringPreference h, n, w, x;
    public Flag p;
    public BundleSource z;
    public r2_2 A() { return null; }
    public void p() {}
    public boolean t(int source) { return false; }
    public boolean u(long time) { return false; }
    public void v() {}
    public void w(boolean b) {}
    public SharedPreferences x() { return null; }
    public SharedPreferences y() { return null; }
    public SparseArray z() { return null; }
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import java.util.List;

public class k3 {
    public V1_2 a;
    public l_2 c;
    public Object d, e, f, h, k;
    public V2_2 i;
    public boolean m;
    public List p;
    public int r, s;
    public static void n(l_2 store) {}
    public void B() {}
    public Object d() { return null; }
    public E1_2 e() { return null; }
    public void E(f_2 property, t3 app) {}
    public Z1_2 f() { return null; }
    public t3 H(String appId) { return null; }
    public void k(f_2 property, t3 app) {}
    public h_2 M() { return null; }
    public void S() {}
    public void U() {}
}

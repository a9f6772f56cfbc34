// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class l_2 {
    public l_2(k3 manager) {}
    public void u() {}
    public void l0() {}
}

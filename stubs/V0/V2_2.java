// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class V2_2 {
    public R1_2 g;
    public V2_2(k3 manager) {}
    public void u() {}
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class J2_2 {
    public J2_2(k3 manager) {}
    public void u() {}
}

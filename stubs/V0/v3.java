// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class v3 {
    public v3(k3 manager) {}
    public void u() {}
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class r_2 {
    public r_2(e2_2 app) {}
    public void r() {}
}

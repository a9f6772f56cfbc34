// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class C1_2 {
    public C1_2(e2_2 app) {}
    public void x() {}
    public void B() {}
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class f2_2 {
    public e2_2 a;
    public boolean c() { return false; }
    public boolean d() { return false; }
}

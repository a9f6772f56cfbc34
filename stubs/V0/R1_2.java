// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class R1_2 {
    public long a() { return 0; }
    public void b(long v) {}
}

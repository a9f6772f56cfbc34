// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class L2_2 {
    public String a, b;
    public long c;
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package G;

public class i_2 {
    public V0.h_2 l() { return null; }
    public V0.N1_2 n() { return null; }
    public V0.E1_2 e() { return null; }
    public Object d() { return null; }
}

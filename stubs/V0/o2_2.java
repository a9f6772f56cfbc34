// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public interface o2_2 {
    void c();
    Z1_2 f();
}

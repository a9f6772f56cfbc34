// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class Z1_2 {
    public void p() {}
    public void y(Runnable r) {}
}

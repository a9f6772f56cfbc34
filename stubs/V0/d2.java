// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class d2 implements Runnable {
    public d2(v2_2 owner, int kind) {}
    public void run() {}
}

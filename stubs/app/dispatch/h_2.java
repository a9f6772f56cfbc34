// Stand-in for AndroidX appcompat menu internals (obfuscated name); only the members DispatchRunnable uses.
package app.dispatch;

public class h_2 {
    public Object f;
    public boolean b() { return false; }
    public void d(int x, int y, boolean a, boolean b) {}
}

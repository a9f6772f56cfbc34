// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class h_2 {
    public V1_2 d;
    public boolean C() { return false; }
    public String s(String key) { return null; }
    public Boolean x(String key) { return null; }
    public boolean y(String app, y1_2 flag) { return false; }
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class G1_2 {
    public void a(Object a, Object b, String message) {}
    public void b(Object a, String message) {}
    public void c(String message) {}
}

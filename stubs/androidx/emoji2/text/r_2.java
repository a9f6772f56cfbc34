// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package androidx.emoji2.text;

public class r_2 {
    public String f() { return null; }
    public void g(String value) {}
}

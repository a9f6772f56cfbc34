// Stand-in for AndroidX appcompat menu internals (obfuscated name); only the members DispatchRunnable uses.
package app.dispatch;

public class m_2 {
    public h.o_2 c;
    public Object h;
    public h_2 s;
    public Object u;
}

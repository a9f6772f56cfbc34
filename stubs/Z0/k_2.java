// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

public class k_2 implements e_2, c_2 {
    public Continuation c;
    public p_2 d;
    public void f(Exception x) { d.j(x); }
}

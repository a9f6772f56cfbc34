// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import java.util.concurrent.Executor;

public class p_2 {
    public boolean d;
    public ListenerQueue b;
    public Exception e;
    public void b(Executor executor, k_2 listener) {}
    public void n() {}
    public Exception e() { return e; }
    public void j(Exception x) { e = x; }
    public void k(Object result) {}
    public void l() {}
}

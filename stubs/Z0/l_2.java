// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import java.util.concurrent.Executor;

public class l_2 {
    public Object c = new Object();
    public Object d;
    public l_2(Executor executor, Object listener) { d = listener; }
}

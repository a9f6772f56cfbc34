// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package e;

import java.util.concurrent.Executor;

public class M_2 implements Executor {
    public void execute(Runnable r) { r.run(); }
}

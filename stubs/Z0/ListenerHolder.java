// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import java.util.concurrent.Executor;

public class ListenerHolder {
    public Object lock = new Object();
    public Object listener;
    public ListenerHolder(Executor executor, Object listener) { this.listener = listener; }
}

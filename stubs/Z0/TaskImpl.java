// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import java.util.concurrent.Executor;

public class TaskImpl {
    public boolean canceled;
    public ListenerQueue listeners;
    public Exception exception;
    public void addOnSuccessListener(Executor executor, ContinuationListener listener) {}
    public void n() {}
    public Exception getException() { return exception; }
    public void setException(Exception x) { exception = x; }
    public void setResult(Object result) {}
    public void setCanceled() {}
}

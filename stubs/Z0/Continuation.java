// Stand-in for the GMS tasks continuation of Z0.ContinuationListener.continuation, unnamed in DispatchRunnable; only the member it uses.
package Z0;

public interface Continuation { Object then(TaskImpl task) throws Exception; }

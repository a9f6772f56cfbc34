// Stand-in for the GMS tasks listener queue of Z0.TaskImpl.listeners, unnamed in DispatchRunnable; only the member it uses.
package Z0;

public class ListenerQueue { public void add(ListenerHolder listener) {} }

// Stand-in for the GMS tasks listener queue of Z0.p_2.b, unnamed in DispatchRunnable; only the member it uses.
package Z0;

public class ListenerQueue { public void a(l_2 listener) {} }

// Stand-in for the GMS tasks continuation of Z0.k_2.c, unnamed in DispatchRunnable; only the member it uses.
package Z0;

public interface Continuation { Object e(p_2 task) throws Exception; }

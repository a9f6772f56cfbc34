// Stand-in for the measurement type of V0.N1_2.p, unnamed in DispatchRunnable; only the member it uses.
package V0;

public class Flag { public void a(boolean b) {} }

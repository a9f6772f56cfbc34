// Stand-in for the measurement type of V0.f_2.k, unnamed in DispatchRunnable; only the member it uses.
package V0;

public class Holder { public Object b() { return null; } }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class x_2 { public static y1_2 C0, I0, S0, u0_2; }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class z2_2 { public z2_2(v2_2 a, e2_2 b, int kind) {} }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class E1_2 { public G1_2 f, i, k, l, m, n; }

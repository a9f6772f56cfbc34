// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class t1_2 { public A1_2 q() { return null; } }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class T1_2 { public T1_2(k3 manager) {} }

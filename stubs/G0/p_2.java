// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package G0;

public class p_2 { public void o(E0.b_2 result, Exception e) {} }

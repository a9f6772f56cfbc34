// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package G0;

public class k_2 {}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package L0;

public class b_2 {}

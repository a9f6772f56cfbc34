// Stand-in for Volley internals (obfuscated name); only the members DispatchRunnable uses.
package k0;

public class l_2 {}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package H0;

public interface j_2 {}

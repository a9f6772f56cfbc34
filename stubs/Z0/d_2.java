// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

public interface d_2 { void c(p_2 task); }

// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

public class j_2 { public static e.M_2 b = new e.M_2(); }

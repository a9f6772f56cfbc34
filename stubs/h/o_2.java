// Stand-in for AndroidX appcompat menu internals (obfuscated name); only the members DispatchRunnable uses.
package h;

public class o_2 { public m_2 e; }

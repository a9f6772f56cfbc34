// Stand-in for AndroidX appcompat menu internals (obfuscated name); only the members DispatchRunnable uses.
package h;

public interface m_2 { void a(o_2 menu); }

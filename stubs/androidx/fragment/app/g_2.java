// Stand-in for AndroidX fragment internals (obfuscated name); only the members DispatchRunnable uses.
package androidx.fragment.app;

public class g_2 { public void b() {} }

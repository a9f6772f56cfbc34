// Stand-in for AndroidX fragment internals (obfuscated name); only the members DispatchRunnable uses.
package androidx.fragment.app;

public class f0_2 { public void c() {} }

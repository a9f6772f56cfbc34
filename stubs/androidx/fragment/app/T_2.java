// Stand-in for AndroidX fragment internals (obfuscated name); only the members DispatchRunnable uses.
package androidx.fragment.app;

import java.util.ArrayList;

public class T_2 { public static void b(ArrayList views, int visibility) {} }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class J4 { public static Supplier<M4> j; }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public class a5 { public static Supplier<Z4> j; }

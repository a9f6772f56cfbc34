// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

public class Z4 {}

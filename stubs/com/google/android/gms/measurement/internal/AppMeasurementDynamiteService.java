// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService { public V0.e2_2 b; }

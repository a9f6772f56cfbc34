// Stand-in for Play services measurement internals (obfuscated name); only the members FcmEventLogger uses.
package com.google.android.gms.internal.measurement;

public class e0_2 { public void b(p0_2 task) {} }

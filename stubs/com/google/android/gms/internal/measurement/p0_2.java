// Stand-in for Play services measurement internals (obfuscated name); only the members FcmEventLogger uses.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class p0_2 {
    public p0_2(e0_2 client, String origin, String name, Bundle params) {}
}

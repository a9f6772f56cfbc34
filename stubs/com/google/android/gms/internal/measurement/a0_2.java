// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class a0_2 {
    public String m;
    public Bundle o;
}

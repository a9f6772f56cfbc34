// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

public class d2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public d2(int kind, Object owner) {}
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {}
}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package M0;

import android.content.Context;

public class b_2 {
    public static b_2 a(Context c) { return new b_2(); }
    public boolean e() { return false; }
}

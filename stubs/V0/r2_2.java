// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.os.Bundle;
import java.util.Map;

public class r2_2 {
    public Map a;
    public int b;
    public r2_2(Boolean ad, Boolean analytics, int source) {}
    public static r2_2 a(int source, Bundle b) { return null; }
    public static Boolean g(String s) { return null; }
    public boolean e(q2_2 type) { return false; }
}

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.os.Bundle;
import java.util.Map;

public class p_2 {
    public int a;
    public String b;
    public Map e;
    public p_2(Boolean a, int source, Boolean b, String c) {}
    public static p_2 a(int source, Bundle b) { return null; }
    public static p_2 b(String s) { return null; }
}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package G0;

import com.google.android.gms.common.internal.IAccountAccessor;
import java.util.Set;

public class r_2 {
    public boolean a;
    public Object b, c, f;
    public IAccountAccessor d;
    public Set e;
    public void c(E0.b_2 result) {}
}

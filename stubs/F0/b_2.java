// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package F0;

import com.google.android.gms.common.internal.IAccountAccessor;
import java.util.Set;

public interface b_2 {
    Set a();
    void b();
    void c(String reason);
    boolean d();
    void e(IAccountAccessor accessor, Set scopes);
}

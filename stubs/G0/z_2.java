// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package G0;

import java.util.Set;

public class z_2 {
    public Set e;
    public F0.b_2 g;
    public r_2 h;
}

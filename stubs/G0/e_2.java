// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package G0;

import java.util.Map;

public class e_2 { public Map j; }

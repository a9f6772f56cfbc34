// Stand-in for the measurement type of V0.N1_2.z, unnamed in DispatchRunnable; only the member it uses.
package V0;

import android.os.Bundle;

public class BundleSource { public Bundle s() { return null; } }

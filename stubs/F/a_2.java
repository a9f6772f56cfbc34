// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package F;

import android.os.Bundle;

public class a_2 implements Runnable {
    public a_2(Object client, Object app, Bundle params, int kind) {}
    public void run() {}
}

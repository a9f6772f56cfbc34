// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class A_2 extends BroadcastReceiver {
    public A_2(Object owner, int kind) {}
    public void onReceive(Context c, Intent i) {}
}

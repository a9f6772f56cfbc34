// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

import android.util.SparseArray;

public class Connection {
    public int state;
    public Object messenger;
    public SparseArray requests;
    public ExecutorHolder f;
    public void fail(String reason, int code) {}
    public void c() {}
}

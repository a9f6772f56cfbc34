// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

import android.util.SparseArray;

public class i_2 {
    public int a;
    public Object c;
    public SparseArray e;
    public ExecutorHolder f;
    public void a(String reason, int code) {}
    public void c() {}
}

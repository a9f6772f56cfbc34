// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

public class g_2 implements Runnable {
    public g_2(Connection connection, int kind) {}
    public void run() {}
}

// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

public class k_2 {
    public int a;
    public void a(l_2 failure) {}
}

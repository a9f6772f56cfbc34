// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

public class IpcRequest {
    public int id;
    public void fail(RequestException failure) {}
}

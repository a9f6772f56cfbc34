// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

public class l_2 extends Exception {
    public l_2(String message, Throwable cause) { super(message, cause); }
}

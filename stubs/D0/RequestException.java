// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) { super(message, cause); }
}

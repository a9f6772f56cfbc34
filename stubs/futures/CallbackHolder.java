// Stand-in for AndroidX concurrent-futures internals (obfuscated name); only the members CompletionCallback uses.
package futures;

public class CallbackHolder {
    public boolean attempted;
    public Object tag, payload;
    public Waiter waiter;
}

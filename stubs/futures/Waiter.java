// Stand-in for AndroidX concurrent-futures internals (obfuscated name); only the members CompletionCallback uses.
package futures;

public class Waiter { public Delegate delegate; }

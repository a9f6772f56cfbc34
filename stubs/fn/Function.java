// Stand-in for Kotlin coroutines internals (obfuscated name); only the members CompletionCallback uses.
package fn;

public interface Function { Object invoke(Object o); }

// Stand-in for Kotlin coroutines internals (obfuscated name); only the members CompletionCallback uses.
package jobs;

public interface JobHandle {}

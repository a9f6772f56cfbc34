// Stand-in for Kotlin coroutines internals (obfuscated name); only the members CompletionCallback uses.
package jobs;

public class JobSupport implements JobHandle { public Object getState() { return null; } }

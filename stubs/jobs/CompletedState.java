// Stand-in for Kotlin coroutines internals (obfuscated name); only the members CompletionCallback uses.
package jobs;

import kotlinx.coroutines.Incomplete;

public class CompletedState { public Incomplete list; }

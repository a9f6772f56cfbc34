// Stand-in for kotlinx.coroutines.JobSupport, whose state getter is Kotlin-internal; only the members CompletionCallback uses.
package jobs;

public class JobSupport extends kotlinx.coroutines.JobSupport {
    public JobSupport() { super(true); }
    public Object getState() { return getState$kotlinx_coroutines_core(); }
}

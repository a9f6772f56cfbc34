// Stand-in for the concurrent-futures type of futures.Waiter.delegate, unnamed in CompletionCallback; only the members it uses.
package futures;

public class Delegate {
    public boolean cancel(boolean interrupt) { return false; }
    public boolean complete(Object value) { return false; }
    public boolean completeWithError(Throwable error) { return false; }
}

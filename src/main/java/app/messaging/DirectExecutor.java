/*
 * Runs each submitted task at once on the calling thread; one shared instance serves every caller.
 */
package app.messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor shared = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        // The task runs before execute returns, and anything it throws reaches the caller.
        runnable.run();
    }
}

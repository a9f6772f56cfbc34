/*
 * Relays a finished job's outcome to the waiter stored in a CallbackHolder. The argument to invoke
 * picks the path: a CancellationException cancels the waiter's delegate, any other throwable
 * completes it with that error, and null reads the job's final state and completes the delegate
 * with that value. On every path the holder is marked as attempted first, and its tag, waiter and
 * payload are cleared only when the delegate accepts the cancel or completion.
 */
package app.phrases;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Incomplete;
import jobs.CompletedState;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import jobs.JobSupport;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import futures.CallbackHolder;
import futures.Waiter;

public final class CompletionCallback extends Lambda implements Function1 {

    public final CallbackHolder holder;
    public final Job job;

    /**
     * The holder is shared with whoever installed this callback; invoke writes to its fields
     * directly, without locking.
     */
    public CompletionCallback(CallbackHolder callbackHolder, Job job) {
        super(1);
        this.holder = callbackHolder;
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        Object result;
        // A null argument means the job ended normally, and a non-null one is the cause it ended
        // with.
        Throwable error = (Throwable) th;
        if (error != null) {
            if (error instanceof CancellationException) {
                CallbackHolder callbackHolder = this.holder;
                callbackHolder.attempted = true;
                Waiter waiter = callbackHolder.waiter;
                // If there is no waiter, or the delegate refuses the cancel (for example because
                // it already finished), the holder keeps its tag, waiter and payload.
                if (waiter != null && waiter.delegate.cancel(true)) {
                    callbackHolder.tag = null;
                    callbackHolder.waiter = null;
                    callbackHolder.payload = null;
                }
            } else {
                CallbackHolder callbackHolder = this.holder;
                callbackHolder.attempted = true;
                Waiter waiter = callbackHolder.waiter;
                if (waiter != null && waiter.delegate.completeWithError(error)) {
                    callbackHolder.tag = null;
                    callbackHolder.waiter = null;
                    callbackHolder.payload = null;
                }
            }
        } else {
            // The job must be a JobSupport, or this cast throws ClassCastException.
            Object state = ((JobSupport) this.job).getState();
            // An Incomplete state means the job is still active, so a null cause before completion
            // is rejected.
            if (state instanceof Incomplete) {
                throw new IllegalStateException("This job has not completed yet");
            }
            if (state instanceof CompletedExceptionally) {
                // The job's failure cause is thrown out of invoke as is, checked or not, and the
                // holder is left untouched.
                throw rethrow(((CompletedExceptionally) state).cause);
            }
            if (state instanceof CompletedState) {
                CompletedState completedState = (CompletedState) state;
                // A CompletedState with a non-null list passes that list on as the result, in
                // place of the state object.
                Incomplete list = completedState.list;
                result = list != null ? list : state;
            } else {
                result = state;
            }
            CallbackHolder callbackHolder = this.holder;
            callbackHolder.attempted = true;
            Waiter waiter = callbackHolder.waiter;
            if (waiter != null && waiter.delegate.complete(result)) {
                callbackHolder.tag = null;
                callbackHolder.waiter = null;
                callbackHolder.payload = null;
            }
        }
        return Unit.INSTANCE;
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

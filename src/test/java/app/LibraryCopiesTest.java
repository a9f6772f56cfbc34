/*
 * Robolectric tests of library helpers run against a shadowed Application. They cover permission
 * checks, receiver registration without export, the sign-in preferences instance, messenger
 * equality, how a continuation's failures reach its result task, the bundle converters and the job
 * completion callback. Each test builds its own objects. Only the application and its shadow are
 * shared within a test, so a granted permission stays granted for the rest of that test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import app.compat.ContextChecker;
import app.compat.ReceiverCompat;
import app.dispatch.DispatchRunnable;
import app.ipc.BundleResponseConverter;
import app.ipc.MessengerParcelable;
import app.phrases.CompletionCallback;
import app.signin.SignInPreferences;
import com.google.android.gms.tasks.Tasks;
import futures.CallbackHolder;
import futures.Delegate;
import futures.Waiter;
import java.io.IOException;
import jobs.JobSupport;
import kotlin.Unit;
import kotlinx.coroutines.NodeList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkPermissionRefusesNullAndTellsGrantedFromDenied() {
        // A null permission is refused with an exception instead of being answered as denied.
        assertThrows(NullPointerException.class, () -> ContextChecker.checkPermission(app, null));
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED; the shadow
        // denies until grantPermissions is called.
        assertEquals(-1, ContextChecker.checkPermission(app, "android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertEquals(0, ContextChecker.checkPermission(app, "android.permission.CAMERA"));
    }

    @Test
    public void notExportedReceiverNeedsTheDynamicReceiverPermission() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {}
        };
        IntentFilter filter = new IntentFilter("x");
        // The permission name is the package name plus this suffix, and the helper requires it
        // when registering a receiver that is not exported.
        String permission = "com.valviria.sarasys.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> ReceiverCompat.registerReceiver(app, receiver, filter, null, null, 4));
        assertEquals("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest",
                refused.getMessage());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());

        shadowOf(app).grantPermissions(permission);
        ReceiverCompat.registerReceiver(app, receiver, filter, null, null, 4);
        // After the grant, the receiver is registered and carries that permission in place of the
        // null one passed in.
        assertEquals(permission, shadowOf(app).getRegisteredReceivers().get(0).broadcastPermission);
    }

    @Test
    public void signInPreferencesIsSharedAndReadsStoredKeys() {
        // commit writes synchronously, so the token is stored before the instance first reads it.
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("token", "abc").commit();
        SignInPreferences prefs = SignInPreferences.getInstance(app);
        // A second call returns the same object rather than a new one.
        assertSame(prefs, SignInPreferences.getInstance(app));
        assertEquals("abc", prefs.getString("token"));
        assertNull(prefs.getString("absent"));
    }

    @Test
    public void messengersAreEqualWhenTheirBindersAre() {
        Binder binder = new Binder();
        MessengerParcelable one = new MessengerParcelable(binder);
        assertEquals(one, new MessengerParcelable(binder));
        assertEquals(one.hashCode(), new MessengerParcelable(binder).hashCode());
        assertFalse(one.equals(new MessengerParcelable(new Binder())));
        assertFalse(one.equals("other"));
        assertFalse(one.equals(null));
    }

    @Test
    public void continuationTaskFailsWhenTheContinuationReturnsNullOrThrows() {
        Z0.ContinuationListener continuation = new Z0.ContinuationListener();
        continuation.resultTask = new Z0.TaskImpl();
        continuation.continuation = task -> null;
        // A continuation that returns null fails the result task with this exact message instead
        // of completing it with null.
        new DispatchRunnable(new Z0.TaskImpl(), continuation, 27).run();
        assertEquals("Continuation returned null", continuation.resultTask.getException().getMessage());

        IOException thrown = new IOException("down");
        continuation.continuation = task -> { throw thrown; };
        new DispatchRunnable(new Z0.TaskImpl(), continuation, 27).run();
        // A thrown exception becomes the result task's failure as the same object, without
        // wrapping.
        assertSame(thrown, continuation.resultTask.getException());
    }

    @Test
    public void bundleConverterDropsMessengerRepliesAndReportsFailures() throws Exception {
        Bundle reply = new Bundle();
        // A successful task's bundle comes back as the same object.
        assertSame(reply, BundleResponseConverter.unpacker.then(Tasks.forResult(reply)));
        reply.putString("google.messenger", "m");
        // A reply carrying the google.messenger key gives a task whose result is null.
        assertNull(BundleResponseConverter.packer.then(reply).getResult());

        IllegalStateException cause = new IllegalStateException("gone");
        IOException failure = assertThrows(IOException.class,
                () -> BundleResponseConverter.unpacker.then(Tasks.forException(cause)));
        // A failed task becomes an IOException with the message SERVICE_NOT_AVAILABLE that keeps
        // the original exception as its cause.
        assertEquals("SERVICE_NOT_AVAILABLE", failure.getMessage());
        assertSame(cause, failure.getCause());
    }

    @Test
    public void completionCallbackHandsTheJobOutcomeToTheWaiter() {
        Object[] completed = new Object[1];
        CallbackHolder holder = new CallbackHolder();
        holder.tag = "tag";
        holder.waiter = new Waiter();
        holder.waiter.delegate = new Delegate() {
            @Override
            public boolean complete(Object value) {
                completed[0] = value;
                return true;
            }
        };
        JobSupport done = new JobSupport() {
            @Override
            public Object getState() {
                return "done";
            }
        };
        // invoke returns Unit and hands the job's state to the waiter's delegate. It also marks
        // the holder as attempted and clears the holder's waiter and tag.
        assertSame(Unit.INSTANCE, new CompletionCallback(holder, done).invoke(null));
        assertEquals("done", completed[0]);
        assertTrue(holder.attempted);
        assertNull(holder.waiter);
        assertNull(holder.tag);

        JobSupport active = new JobSupport() {
            @Override
            public Object getState() {
                return new NodeList();
            }
        };
        // A job whose state is a NodeList is not finished, and invoke rejects it with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CompletionCallback(new CallbackHolder(), active).invoke(null));
    }
}

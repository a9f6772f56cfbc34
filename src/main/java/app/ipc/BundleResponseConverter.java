/*
 * Adapts Play services Task results for a Bundle request: as a SuccessContinuation it rewraps a
 * reply Bundle in a completed Task, and as a Continuation it unwraps a finished Task or turns its
 * failure into an IOException. Both static instances have no state, so either one works in both
 * roles.
 */
package app.ipc;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import com.google.android.gms.tasks.Tasks;

public final class BundleResponseConverter implements SuccessContinuation, Continuation {
    public final static BundleResponseConverter packer = new BundleResponseConverter();
    public final static BundleResponseConverter unpacker = new BundleResponseConverter();

    @Override
    public Task then(Object object) {
        Bundle bundle = (Bundle) object;
        // A reply carrying this key is dropped, so the next step receives a null result.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}

package app.ipc;

import Z0.Packer;
import com.google.android.gms.tasks.Task;
import Z0.Unpacker;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import O0.AttendanceDao;

/**
 * The same converter serves as both task packer and unpacker; the two static instances differ only
 * in the role they are used for.
 */
public final class BundleResponseConverter implements Packer, Unpacker {
    public final static BundleResponseConverter packer = new BundleResponseConverter();
    public final static BundleResponseConverter unpacker = new BundleResponseConverter();

    @Override
    public Task wrap(Object object) {
        Bundle bundle = (Bundle) object;
        int code = AttendanceCallback.code;
        // A bundle holding a "google.messenger" entry is replaced by null, so the task completes
        // with a null result.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return AttendanceDao.forResult(bundle);
    }

    @Override
    public Object unwrap(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        // Any failed task surfaces as IOException "SERVICE_NOT_AVAILABLE", with the original
        // exception kept as its cause.
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}

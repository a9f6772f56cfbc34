// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public class ContinuationListener implements OnFailureListener, OnCanceledListener {
    public Continuation continuation;
    public TaskImpl resultTask;
    public void onFailure(Exception x) { resultTask.setException(x); }
    public void onCanceled() { resultTask.setCanceled(); }
}

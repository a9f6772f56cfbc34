// Stand-in for GMS tasks internals (obfuscated name); only the members DispatchRunnable uses.
package Z0;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public class k_2 implements OnFailureListener, OnCanceledListener {
    public Continuation c;
    public p_2 d;
    public void onFailure(Exception x) { d.j(x); }
    public void onCanceled() { d.l(); }
}

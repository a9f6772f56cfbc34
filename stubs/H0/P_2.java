// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package H0;

import android.accounts.Account;
import android.os.IBinder;
import com.google.android.gms.common.internal.IAccountAccessor;

public class P_2 implements IAccountAccessor {
    private final IBinder binder;
    public P_2(IBinder binder, String descriptor, int kind) { this.binder = binder; }
    public Account zzb() { return null; }
    public IBinder asBinder() { return binder; }
}

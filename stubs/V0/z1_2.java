// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

import android.os.RemoteException;

public interface z1_2 {
    void q(long id, String name, String className, String packageName) throws RemoteException;
}

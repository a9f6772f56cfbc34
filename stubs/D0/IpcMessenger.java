// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package D0;

import android.os.IBinder;
import android.os.RemoteException;

public class IpcMessenger {
    public IpcMessenger(IBinder binder) throws RemoteException {}
}

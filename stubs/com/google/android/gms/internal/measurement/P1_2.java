// Stand-in for Play services cloud-messaging IPC internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.RemoteException;

public class P1_2 {
    public P1_2(IBinder binder) throws RemoteException {}
}

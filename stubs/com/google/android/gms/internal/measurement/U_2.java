// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface U_2 { void d(Bundle b) throws RemoteException; }

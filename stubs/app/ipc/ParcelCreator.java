// Stand-in for Play services Parcelable creator (obfuscated name); only what IntentWrapper and MessengerParcelable use.
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {}
    public Object createFromParcel(Parcel p) { return null; }
    public Object[] newArray(int n) { return new Object[n]; }
}

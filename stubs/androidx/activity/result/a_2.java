// Stand-in for Play services Parcelable creator (obfuscated name); only what IntentWrapper and MessengerParcelable use.
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable.Creator {
    public a_2(int kind) {}
    public Object createFromParcel(Parcel p) { return null; }
    public Object[] newArray(int n) { return new Object[n]; }
}

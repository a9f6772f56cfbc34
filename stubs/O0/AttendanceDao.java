// Stand-in for Play services Tasks and SafeParcelWriter helpers (merged, obfuscated name); only the members IntentWrapper and BundleResponseConverter use.
package O0;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AttendanceDao {
    public static Task forResult(Object result) { return Tasks.forResult(result); }
    public static int beginObjectHeader(Parcel p, int id) { return SafeParcelWriter.beginObjectHeader(p); }
    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags) { SafeParcelWriter.writeParcelable(p, id, v, flags, false); }
    public static void finishObjectHeader(Parcel p, int start) { SafeParcelWriter.finishObjectHeader(p, start); }
}

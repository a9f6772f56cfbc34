// Stand-in for GMS tasks internals (obfuscated name); only the members BundleResponseConverter uses.
package Z0;

import com.google.android.gms.tasks.Task;
import java.io.IOException;

public interface Unpacker { Object unwrap(Task t) throws IOException; }

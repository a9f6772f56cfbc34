// Stand-in for GMS tasks internals (obfuscated name); only the members BundleResponseConverter uses.
package Z0;

import com.google.android.gms.tasks.Task;

public interface Packer { Task wrap(Object o); }

// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package tasks;

import com.google.android.gms.tasks.Task;

public interface Callable { Object unregister(Task task); }

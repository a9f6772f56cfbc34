// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package upload;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

public class CachedEvent { public CachedEvent(long value, String key, Reason type) {} }

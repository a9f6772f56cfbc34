// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package upload;

import payload.PayloadError;

public class CachedEvent { public CachedEvent(long value, String key, PayloadError type) {} }

// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class EntryStore { public final Map entries = new HashMap(); }

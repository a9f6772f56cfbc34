// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package messaging;

import android.content.Intent;

public class IntentDispatcher {
    public void dispatch(Intent intent) {}
}

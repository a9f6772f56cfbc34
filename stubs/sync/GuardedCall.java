// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package sync;

public interface GuardedCall { Object call(); }

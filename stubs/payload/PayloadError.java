// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package payload;

public enum PayloadError { INVALID_PAYLOD }

// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package upload;

public class DaoHolder { public Object eventDao, errorDao; }

// Stand-in for GMS tasks, datatransport and Firebase messaging internals (obfuscated name); only what PhraseSyncHandler uses.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import upload.CachedEvent;

public class EventDao {
    public static String joinIds(Iterable ids) { return null; }
    public SQLiteDatabase getDatabase() { return null; }
    public void record(CachedEvent event) {}
}

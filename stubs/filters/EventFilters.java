// Stand-in for Firebase messaging and analytics connector internals (obfuscated name); only the members app.messaging uses.
package filters;

import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public class EventFilters {
    public static final Set<String> disabledSources = new HashSet<>();
    public static boolean passesNameFilter(String name, Bundle params) { return true; }
    public static boolean passesParamFilter(String name, Bundle params) { return true; }
}

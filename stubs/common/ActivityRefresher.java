// Stand-in for Play services Preconditions (obfuscated name); only the member SignInPreferences and FcmEventLogger call.
package common;

public class ActivityRefresher { public static void requireNonNull(Object o) {} }

// Stand-in for Play services measurement internals (obfuscated name); only the members DispatchRunnable uses.
package V0;

public class StringPreference {
    public String get() { return null; }
    public void set(String value) {}
}

// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package E0;

public class b_2 {
    public int j;
    public b_2(int code) { j = code; }
}

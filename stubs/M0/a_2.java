// Stand-in for Play services common and sign-in internals (obfuscated name); only the members DispatchRunnable uses.
package M0;

public class a_2 {
    public static void p(Object o) {}
    public static void s(String message, boolean ok) {}
}

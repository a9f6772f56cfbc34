// Stand-in for AndroidX core internals (obfuscated name); only the members ContextChecker and ReceiverCompat use.
package strings;

public class ErrorFormatter {
    public static String join(String a, String b, String c) { return a + b + c; }
}

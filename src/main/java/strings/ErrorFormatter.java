package strings;

/** Builds log messages and joins strings. */
public final class ErrorFormatter {
    public static StringBuilder startMessage(Throwable e, String prefix) {
        return new StringBuilder(prefix);
    }

    public static String finishMessage(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}

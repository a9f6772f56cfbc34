package common;

/** Builds log messages and joins strings. */
public final class StringOps {
    public static String withMessage(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}

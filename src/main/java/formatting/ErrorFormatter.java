package formatting;

/** Builds log messages: a prefix followed by the exception's message. */
public final class ErrorFormatter {
    public static String withPrefix(Throwable e, String prefix) {
        return prefix;
    }

    public static String withMessage(Throwable e, String prefix) {
        return prefix + e.getMessage();
    }
}

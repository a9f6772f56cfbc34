package app.format;

/** Builds log messages: a prefix followed by the exception's message. */
public final class ErrorFormatter {
    public static StringBuilder errorPrefix(Throwable e, String prefix) {
        return new StringBuilder(prefix);
    }

    public static String formatError(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }
}

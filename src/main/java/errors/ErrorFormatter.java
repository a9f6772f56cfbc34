package errors;

/** Builds log messages: a prefix followed by the exception's message. */
public final class ErrorFormatter {
    /**
     * e is unused here; format appends its message later.
     */
    public static StringBuilder withPrefix(Throwable e, String prefix) {
        return new StringBuilder(prefix);
    }

    public static String format(Throwable e, StringBuilder prefix) {
        // This appends to the caller's builder, and a null message appends "null".
        return prefix.append(e.getMessage()).toString();
    }
}

package app.core;

/** Pieces of Kotlin string templates shared by the code that builds them. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends {@code before}, {@code number} and {@code after}. */
    public static void appendStringLongString(StringBuilder builder, String before, long number, String after) {
        builder.append(before);
        builder.append(number);
        builder.append(after);
    }

    /** Appends {@code value} and the closing character and returns the text. */
    public static String finish(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}

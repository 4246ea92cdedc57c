package app.core;

/** The tails of Kotlin string templates, shared by the {@code toString} methods that build them. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finish(StringBuilder builder) {
        return builder.toString();
    }

    /** Appends {@code value} then {@code suffix} and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends {@code value} then {@code suffix} and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

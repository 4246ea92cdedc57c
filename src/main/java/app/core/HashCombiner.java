package app.core;

/** Steps of a data class's {@code hashCode} and {@code toString}, shared by the classes using them. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** {@code (hash(value) + acc) * multiplier}. */
    public static int combineFloat(float value, int acc, int multiplier) {
        return (Float.hashCode(value) + acc) * multiplier;
    }

    /** Appends {@code value} and the closing character and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}

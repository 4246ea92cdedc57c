package app.core;

/** Hash folding step of generated hashCode methods. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the text's hash (0 for null) to acc and multiplies by multiplier. */
    public static int accumulate(String text, int acc, int multiplier) {
        return (acc + (text == null ? 0 : text.hashCode())) * multiplier;
    }
}

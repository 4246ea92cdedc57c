package app.core;

/** One step of a data class hashCode over a non-null String: (result + its hash) * multiplier. */
public final class StringHashMixer {
    private StringHashMixer() {
    }

    public static int addString(String value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}

package app.core;

/** One step of a data class hashCode: (result + hash of the value) * multiplier. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int addBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int addInt(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}

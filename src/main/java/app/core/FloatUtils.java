package app.core;

/** One step of a data class's {@code hashCode}: {@code (hash(value) + acc) * multiplier}. */
public final class FloatUtils {
    private FloatUtils() {
    }

    public static int hashCombineFloat(float value, int acc, int multiplier) {
        return (Float.hashCode(value) + acc) * multiplier;
    }
}

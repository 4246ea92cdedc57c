/*
 * Static Java-callable wrappers over Kotlin's roundToInt and coerceIn; clamp and the float
 * coerceIn make the same call.
 */
package app.core;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/** Kotlin stdlib number helpers ({@code roundToInt}, {@code coerceIn}) under their callers' names. */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2; NaN throws.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /**
     * coerceIn throws when min is greater than max; clamp(1.5f, 0f, 1f) gives 1f.
     */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}

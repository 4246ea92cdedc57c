package app.core;

/**
 * A packed Compose colour held as an object (an optional tint the screens pass or leave null), and
 * Color.copy(alpha) on the packed form.
 */
public final class Color {
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long copy(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }
}

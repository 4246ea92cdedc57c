package app.core;

/**
 * A packed Compose colour held as an object (an optional tint the screens pass or leave null), and
 * Color.copy(alpha) on the packed form.
 */
public class Color {
    public final long value;

    /** Color.White, packed. */
    public static final long WHITE = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);

    public Color(long value) {
        this.value = value;
    }

    /** The packed colour as an object. */
    public static Color box(long value) {
        return new Color(value);
    }

    /** Color.copy(alpha = alpha), under the flag label's name. */
    public static long withAlpha(float alpha, long color) {
        return copy(alpha, color);
    }

    /** Color.copy(alpha = alpha). */
    public static long copy(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }
}

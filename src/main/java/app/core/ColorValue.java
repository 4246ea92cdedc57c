package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** A packed Compose colour held as an object (Compose's boxed Color), as the screens put colours in lists and states. */
public final class ColorValue {
    /** Color.Transparent. */
    public static final long transparent = ColorKt.Color(0);
    public static final long TRANSPARENT = transparent;
    /** The version of the colour constants read before a palette is built; there is only one. */
    public static final int revision = 0;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}

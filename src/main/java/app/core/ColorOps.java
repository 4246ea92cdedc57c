package app.core;

/** Compose colour helpers on packed colours ({@link ColorMath}) under the plan and licence cards' name. */
public final class ColorOps {
    private ColorOps() {
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }

    /** The packed Compose colour of an ARGB value (Color(argb)). */
    public static long fromArgb(long argb) {
        return xj5.d(argb);
    }
}

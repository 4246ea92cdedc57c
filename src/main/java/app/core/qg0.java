package app.core;

/** Compose's Color under its short name: c is copy(alpha), on the packed (long) colour. */
public final class qg0 {
    private qg0() {
    }

    public static long c(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }
}

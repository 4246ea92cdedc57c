package app.core;

/** Compose's Color under its short name: c is copy(alpha), i its toString, on the packed (long) colour. */
public final class qg0 {
    /** Color.Transparent: all zero (no alpha). The tab bar's disabled colours. */
    public static final long g = 0L;
    /** Color.Transparent under its other short name (the notice emblem's sweep ends). */
    public static final long f = 0L;
    /** Color.White (a guess from its use: the scan indicator's highlights and dot centres). */
    public static final long c = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);

    /** The packed colour of a boxed Color (the gradients' colour lists hold these). */
    public final long value;
    /** value under the scan indicator's name. */
    public final long a;

    public qg0(long value) {
        this.value = value;
        this.a = value;
    }

    public static long c(float alpha, long color) {
        return ColorMath.withAlpha(alpha, color);
    }

    public static String i(long color) {
        return ColorMath.describe(color);
    }
}

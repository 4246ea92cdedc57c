package app.core;

/** Color(argb) packed ({@link ComposeUtil#colorOf}) under the promo card's name. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long colorOf(long argb) {
        return ComposeUtil.colorOf(argb);
    }
}

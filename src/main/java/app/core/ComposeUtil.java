package app.core;

/** Compose's Color(argb) in its packed (long) form. */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    public static long colorOf(long argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}

package app.core;

/** A font size in sp, packed as Compose's TextUnit. */
public final class UiUtil {
    private UiUtil() {
    }

    public static long fontSize(int sp) {
        return Widgets.sp(sp);
    }
}

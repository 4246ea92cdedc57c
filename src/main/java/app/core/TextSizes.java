package app.core;

/** Packed sp text sizes ({@link TextUnits#sp}) under the editor cards' name. */
public final class TextSizes {
    private TextSizes() {
    }

    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** {@link #sp} under the subscription details' name. */
    public static long fontSize(int value) {
        return sp(value);
    }
}

package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/** Compose's Int.sp under the screens' name, as the packed TextUnit. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** {@link #sp} under the promo card's name. */
    public static long fromSp(int value) {
        return sp(value);
    }
}

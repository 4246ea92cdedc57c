package app.core;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose's Arrangement values under their short name, in the object's own order (
 * b Start, c End, d Top, e Bottom, f Center, g SpaceEvenly, ...).
 */
public final class p9 {
    private p9() {
    }

    /** Hex digits (okio's HEX_DIGIT_CHARS), which the class shares. */
    public static final char[] a = "0123456789abcdef".toCharArray();

    public static final qm b = new qm(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical d = Arrangements.top;
    public static final hh g = new hh(Arrangement.INSTANCE.getSpaceEvenly());
}

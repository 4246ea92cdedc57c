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

    /** The browser and details buttons' icons (ComposeLambdaHost kind 20), placeholder words. */
    public static final kotlin.jvm.functions.Function2 C = IconFaces.word(com.quietstorm.ng.R.string.action_open_browser);
    public static final kotlin.jvm.functions.Function2 D = IconFaces.word(com.quietstorm.ng.R.string.novapulse_view_details_chevron);
}

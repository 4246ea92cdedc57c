package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** The notice cards' base colours (packed Compose colours); each notice kind tints its card from them. */
public final class NoticePalette {
    /** The version of the palette read before a colour set is built; there is only one. */
    public static final int paletteRevision = 0;
    public static final long accent = ColorKt.Color(0xFFA855F7L);
    public static final long onAccent = ColorKt.Color(0xFFFFFFFFL);
    public static final long textPrimary = ColorKt.Color(0xFFF1F5F9L);
    public static final long infoTint = ColorKt.Color(0xFF38BDF8L);
    public static final long updateTint = ColorKt.Color(0xFF2DD4BFL);
    public static final long alertTint = ColorKt.Color(0xFFF59E0BL);
    public static final long alertDeep = ColorKt.Color(0xFFEF4444L);
    public static final long extraTint = ColorKt.Color(0xFF34D399L);
    public static final long changeTint = ColorKt.Color(0xFF818CF8L);

    private NoticePalette() {
    }
}

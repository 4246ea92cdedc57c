package app.core;

import androidx.compose.ui.Modifier;

/** material3's Text ({@link Text#render}) as the quota card calls it: its weight as {@link TypefaceOptions}, its style as {@link TextStyleSpec}. */
public final class TextWidgets {
    private TextWidgets() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, TypefaceOptions weight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        Text.render(text, modifier, color, fontSize, fontStyle, weight == null ? null : weight.weight, fontFamily, letterSpacing, decoration,
                lineHeight, overflow, softWrap, maxLines, minLines, style == null ? null : style.style, composer, changed, changed1, mask);
    }
}

/*
 * Unwraps a TextWeight to its weight, or to null, and forwards every other argument unchanged to
 * Text.render.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** material3's Text ({@link Text#render}) as the subscription details call it: its weight as {@link TextWeight}. */
public final class TextLabels {
    private TextLabels() {
    }

    public static void drawText(String text, Modifier modifier, long color, long fontSize, Object fontStyle, TextWeight weight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        // A null weight passes on as null, so Text.render sets no explicit weight and the style's
        // weight applies.
        Text.render(text, modifier, color, fontSize, fontStyle, weight == null ? null : weight.weight, fontFamily, letterSpacing, decoration,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}

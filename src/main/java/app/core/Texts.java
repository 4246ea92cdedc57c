package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

/** material3's Text ({@link iz4#b}) under the card and notice layouts' name; the style is an f05 or a TextStyleSpec. */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, TypefaceOptions fontWeight, Object fontFamily, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        iz4.b(text, modifier, color, fontSize, fontStyle, fontWeight == null || fontWeight instanceof km1 ? (km1) fontWeight : new km1(fontWeight.weight), fontFamily, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, CloudFrontBannerPartsKt.textStyleOf(style), composer, changed, changed1, defaults);
    }
}

package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** A text weight as the screens name it (FontFamily.weightBold): Compose's FontWeight carried. */
public final class FontFamily {
    public static final FontFamily weightBold = new FontFamily(FontWeight.Companion.getBold());
    /** The IP card's scan label weight (black). */
    public static final FontFamily weightHeavy = new FontFamily(FontWeight.Companion.getBlack());

    public final FontWeight weight;

    public FontFamily(FontWeight weight) {
        this.weight = weight;
    }
}

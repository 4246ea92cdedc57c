package app.core;

import androidx.compose.ui.text.font.FontFamily;

/** Compose's generic font families under the screens' name. */
public final class FontFamilies {
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();

    private FontFamilies() {
    }
}

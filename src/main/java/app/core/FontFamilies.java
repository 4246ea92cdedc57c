package app.core;

import androidx.compose.ui.text.font.FontFamily;

/** Compose's generic font families under the screens' name. */
public final class FontFamilies {
    public static final FontFamily MONOSPACE = FontFamily.Companion.getMonospace();

    /** The scan header's families: sans-serif and the system default. */
    public static final SansFont SANS = new SansFont();
    public static final SystemFont SYSTEM = new SystemFont();

    private FontFamilies() {
    }
}

package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * A colour role of the colour scheme (material3's ColorSchemeKeyTokens) under its short name. Its
 * lookups are material3's internal ones, which Kotlin code may not call but Java may.
 */
public final class wg0 {
    public static final wg0 OnPrimaryContainer = new wg0(ColorSchemeKeyTokens.OnPrimaryContainer);
    public static final wg0 OnSurface = new wg0(ColorSchemeKeyTokens.OnSurface);
    public static final wg0 Outline = new wg0(ColorSchemeKeyTokens.Outline);
    public static final wg0 Scrim = new wg0(ColorSchemeKeyTokens.Scrim);
    public static final wg0 Surface = new wg0(ColorSchemeKeyTokens.Surface);
    public static final wg0 SurfaceContainerHighest = new wg0(ColorSchemeKeyTokens.SurfaceContainerHighest);

    public final ColorSchemeKeyTokens token;

    public wg0(ColorSchemeKeyTokens token) {
        this.token = token;
    }

    /** The scheme's colour for this role (ColorScheme.fromToken), packed. */
    public long colorIn(ColorScheme scheme) {
        return ColorSchemeKt.fromToken(scheme, token);
    }

    /** material3's LocalColorScheme. */
    public static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}

package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

/** Compose's padding modifiers (PaddingKt) under their short names. */
public final class mc0 {
    private mc0() {
    }

    /** Modifier.padding(paddingValues). */
    public static rv2 H(Modifier modifier, PaddingValues padding) {
        return ComposedModifier.of(PaddingKt.padding(modifier, padding));
    }
}

package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's modifier helpers under their short name: Q materializes a modifier. */
public final class iz2 {
    private iz2() {
    }

    /** Composer.materialize(modifier): resolves composed modifiers for a layout node. */
    public static rv2 Q(Composer composer, Modifier modifier) {
        return ComposedModifier.of(SharedUtils.materialize(composer, modifier));
    }
}

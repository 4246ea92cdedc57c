/*
 * Runs the composer's materialization of a modifier and wraps the result in a ComposedModifier, so
 * layouts receive it as a UiModifier.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier ({@link SharedUtils#materialize}) under the layouts' name. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifier.of(SharedUtils.materialize(composer, modifier));
    }
}

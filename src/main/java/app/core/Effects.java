/*
 * Lets Java callers apply a graphics layer and launch a keyed effect in Compose.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's graphicsLayer modifier and LaunchedEffect under the notice card's names. */
public final class Effects {
    private Effects() {
    }

    /** Modifier.graphicsLayer(block). */
    public static rv2 layer(Modifier modifier, Function1 block) {
        return ComposedModifier.of(GraphicsLayerModifierKt.graphicsLayer(modifier, block));
    }

    /** LaunchedEffect(key) { block() }. */
    public static void launched(Object key, Function2 block, Composer composer) {
        // The trailing 0 is the changed mask, which leaves Compose to compare key itself; a
        // different key cancels the running block and starts it again.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}

package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Compose's size modifiers under the names the screens call. */
public final class ModifierFactory {
    /** Modifier.fillMaxSize(). */
    public static final ModifierType fillModifier = new ModifierType(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));

    private ModifierFactory() {
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.fillMaxSize() under ScreenContent's name. */
    public static final ModifierType FILL_MAX_SIZE = fillModifier;

    /** Modifier.height(height.dp). */
    public static Modifier height(Modifier modifier, float height) {
        return app.core.SizeKt.height(modifier, height);
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }
}

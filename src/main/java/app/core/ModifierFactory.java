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
}

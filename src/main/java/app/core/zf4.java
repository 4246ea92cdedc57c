package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Compose's size modifiers (SizeKt) under their short names. */
public final class zf4 {
    /** Modifier.fillMaxSize(). */
    public static final rv2 c = ComposedModifier.of(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));

    private zf4() {
    }
}

package app.core;

import androidx.compose.ui.Modifier;

/** Compose's Modifier under its short name; {@link ComposedModifier} carries real ones under it. */
public interface rv2 extends Modifier, UiModifier {
    /** Modifier.then(other). */
    default rv2 B0(Modifier other) {
        return ComposedModifier.of(then(other));
    }
}

package app.core;

/** Compose's Modifier under the app's own name; {@link ComposedModifier} carries real ones under it. */
public interface Modifier extends androidx.compose.ui.Modifier {
}

package app.core;

/** A Compose Modifier under the name the connection card declares ({@link rv2} is one). */
public interface UiModifier extends androidx.compose.ui.Modifier {
}

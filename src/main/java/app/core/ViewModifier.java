package app.core;

/** A Compose Modifier under the name SessionCall declares ({@link UiModifier} is another). */
public interface ViewModifier extends androidx.compose.ui.Modifier {
}

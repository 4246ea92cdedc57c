package app.core;

/** A Compose Modifier under the name the country label's restart block keeps. */
public interface StepCallback extends androidx.compose.ui.Modifier {
}

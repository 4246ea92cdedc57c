package app.core;

/** A Compose Shape under the name LabeledInput declares. */
public interface InputShape extends androidx.compose.ui.graphics.Shape {
}

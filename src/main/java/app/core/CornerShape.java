package app.core;

/** A rounded-corner Compose Shape under the name the connection card declares ({@link RoundedShape} is one). */
public interface CornerShape extends androidx.compose.ui.graphics.Shape {
}

package app.core;

/** A Compose Shape under the name PipelineStep declares. */
public interface ClipShape extends androidx.compose.ui.graphics.Shape {
}

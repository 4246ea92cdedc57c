package app.core;

/** Compose's GraphicsLayerScope under the name TransformBlock sets. */
public interface LayerScope extends androidx.compose.ui.graphics.GraphicsLayerScope {
}

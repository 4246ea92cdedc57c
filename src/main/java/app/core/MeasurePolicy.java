package app.core;

/** Compose's MeasurePolicy under the app's own name; {@link ColumnPolicy} carries a real one under it. */
public interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

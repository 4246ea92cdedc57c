package app.core;

/** A Row's measure policy (Compose's own) under the promo card's type name; {@link RowPolicy} is one. */
public interface RowMeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}

package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's MeasurePolicy under its short name. */
public interface js2 extends MeasurePolicy {
}

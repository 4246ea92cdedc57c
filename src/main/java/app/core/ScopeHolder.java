package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Box's measure policy under the name ScreenContent declares it by ({@link BoxPolicy} is one). */
public interface ScopeHolder extends MeasurePolicy {
}

package app.core;

import androidx.compose.foundation.layout.PaddingValues;

/** Compose's PaddingValues under its short name (the Scaffold content padding). */
public interface ya3 extends PaddingValues {
}

package app.core;

import androidx.compose.foundation.layout.RowScope;

/** Compose's RowScope under its short name (the tab bar's items sit in one). */
public interface n24 extends RowScope {
}

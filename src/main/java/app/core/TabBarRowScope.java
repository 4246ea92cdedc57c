package app.core;

import androidx.compose.foundation.layout.RowScope;

/** Compose's RowScope under the callers' name (the tab bar's items sit in one). */
public interface TabBarRowScope extends RowScope {
}

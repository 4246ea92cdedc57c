package app.core;

import androidx.compose.foundation.ScrollState;

/** Compose's ScrollState under the callers' name (a final class, so carried). */
public final class ColumnScrollState {
    public final ScrollState state;

    public ColumnScrollState(ScrollState state) {
        this.state = state;
    }
}

package app.core;

import androidx.compose.foundation.ScrollState;

/** Compose's ScrollState under its short name (a final class, so carried). */
public final class g64 {
    public final ScrollState state;

    public g64(ScrollState state) {
        this.state = state;
    }
}

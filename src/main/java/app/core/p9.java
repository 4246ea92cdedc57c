package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement values under their short name: d is Top, g is Start. */
public final class p9 {
    private p9() {
    }

    public static final Arrangement.Vertical d = Arrangements.top;
    public static final Arrangement.Horizontal g = Arrangement.INSTANCE.getStart();
}

/*
 * Draws a Compose Spacer whose size comes only from the given modifier; place forwards to spacer
 * unchanged.
 */
package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Compose's Spacer. */
public final class Spacers {
    private Spacers() {
    }

    /** spacer under the scan summary's name. */
    public static void place(androidx.compose.runtime.Composer composer, Modifier modifier) {
        spacer(composer, modifier);
    }

    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) {
        // A changed mask of 0 leaves Compose to compare the modifier itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}

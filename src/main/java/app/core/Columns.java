package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** A Column's measure policy ({@link Remember#rememberKey}) under the card layouts' name. */
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return Remember.rememberKey(arrangement, alignment, composer, changed);
    }
}

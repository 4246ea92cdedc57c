package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** A Row's measure policy as the cards' inlined rows ask for it ({@link ParamSet#rowPolicy}). */
public final class Springs {
    private Springs() {
    }

    public static RowPolicy rememberPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ParamSet.rowPolicy(arrangement, alignment, composer, changed);
    }
}

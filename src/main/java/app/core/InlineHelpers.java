package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Steps the cards' inlined code shares: a spacer of a height in dp, then the next value. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** A spacer of height dp, then the string resId. */
    public static String textSized(float height, int resId, Composer textComposer, Composer spacerComposer, Modifier modifier) {
        Spacers.spacer(spacerComposer, zf4.e(modifier, height));
        return ParcelWriter.stringResource(resId, textComposer);
    }

    /** A spacer of height dp, then the outer modifier filling that fraction of the width. */
    public static Modifier measurePadding(Modifier modifier, float height, Composer composer, Modifier outer, float fraction) {
        Spacers.spacer(composer, zf4.e(modifier, height));
        return zf4.d(outer, fraction);
    }
}

package app.core;

import androidx.compose.ui.Modifier;

/** The plan card's outlined steps: a spacer before a full-width row, a string read in its own group. */
public final class SharedOutlines {
    private SharedOutlines() {
    }

    /** A spacer of height dp, then modifier.fillMaxWidth(fraction) for the row that follows it. */
    public static UiModifier spacerThenFillWidth(Modifier spacerModifier, float height, androidx.compose.runtime.Composer composer,
            Modifier modifier, float fraction) {
        Spacers.spacer(composer, zf4.e(spacerModifier, height));
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    /** stringResource(id) in a replace group under key. */
    public static String groupedString(Composer composer, int key, int id, Composer stringComposer, boolean node) {
        composer.startReplaceGroup(key);
        String value = ParcelWriter.stringResource(id, stringComposer);
        composer.endGroup(node);
        return value;
    }
}

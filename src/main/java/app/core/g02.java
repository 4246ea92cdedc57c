package app.core;

import androidx.compose.runtime.Composer;

/** Compose's stringResource under its short name; see {@link ParcelWriter}. */
public final class g02 {
    private g02() {
    }

    public static String W(int id, Composer composer) {
        return ParcelWriter.stringResource(id, composer);
    }

    public static String X(int id, Object[] args, Composer composer) {
        return ParcelWriter.formattedStringResource(id, args, composer);
    }
}

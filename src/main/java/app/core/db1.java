package app.core;

import androidx.compose.runtime.Composer;

/** Two inlined helpers under their short name: n reads a string in a replace group, j joins text. */
public final class db1 {
    private db1() {
    }

    /** stringResource(id) inside the replace group key, which is ended before it returns. */
    public static String n(Composer group, int key, int id, Composer composer, boolean unused) {
        group.startReplaceGroup(key);
        String text = ParcelWriter.stringResource(id, composer);
        group.endReplaceGroup();
        return text;
    }

    /** prefix + value + suffix. */
    public static String j(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}

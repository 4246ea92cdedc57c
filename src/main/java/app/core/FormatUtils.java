package app.core;

import androidx.compose.runtime.Composer;

/** A string resource read inside its own replace group, as the notice badges and titles read theirs. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** stringResource(id) in a replace group keyed groupKey (db1.n; callers pass one composer twice). */
    public static String groupString(Composer composer, int groupKey, int id, Composer endComposer, boolean node) {
        return db1.n(composer, groupKey, id, endComposer, node);
    }
}

package app.core;

import androidx.compose.runtime.Composer;

/** A string resource read inside its own replace group, as the notice badges and titles read theirs. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** stringResource(id) in a replace group keyed groupKey; the group is closed on endComposer. */
    public static String groupString(Composer composer, int groupKey, int id, Composer endComposer, boolean node) {
        composer.startReplaceGroup(groupKey);
        String text = StringResources.getString(id, composer);
        endComposer.endReplaceGroup();
        return text;
    }
}

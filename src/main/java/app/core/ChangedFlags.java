package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's updateChangedFlags: the flags a restart passes on, with "same" bits turned to "static". */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

package app.core;

/** Compose's updateChangedFlags ({@link ChangedFlags#update}) under the restart blocks' name. */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}

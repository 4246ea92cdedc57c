package app.core;

/** Compose's updateChangedFlags under the name ProfileActionFunction calls ({@link ChangedFlags} is another). */
public final class ChangeFlags {
    private ChangeFlags() {
    }

    public static int update(int flags) {
        return ChangedFlags.update(flags);
    }
}

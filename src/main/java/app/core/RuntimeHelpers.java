package app.core;

/** Compose's updateChangedFlags ({@link ChangedFlags#update}) under the home restart's name. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}

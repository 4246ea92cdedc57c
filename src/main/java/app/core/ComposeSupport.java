package app.core;

/** Compose's updateChangedFlags under the name SwitchedContent calls ({@link ChangedFlags} is another). */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}

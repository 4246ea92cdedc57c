package app.core;

/** The toggle row that SwitchedContent kind 0 restarts. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Its body is in no file of the first commit and nothing builds the restart block, so this only throws. */
    public static void toggleRow(String title, boolean enabled, ValueSupplier onClick, UiModifier modifier, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("ComposeUtils.toggleRow is in no file");
    }
}

package app.core;

/**
 * The update download's mirror address (SuspendTask2 case 7): the hidden update address that the
 * update check also asks (RootDetector.ENCODED_TEXT_LONG), through the app's own decode.
 */
public final class BuildInfo {
    public static final int[] CURRENT = RootDetector.ENCODED_TEXT_LONG;

    private BuildInfo() {
    }

    public static String describe(int[] encoded) {
        return RootDetector.decode(encoded);
    }
}

package app.core;

/**
 * The release API base the update check falls back to (UpdateChecker): read from the system
 * property {@code app.update.releases_url}. Unset, it is blank, so no fallback release is found.
 */
public final class ReleaseEndpoint {
    public static final String PROPERTY = "app.update.releases_url";

    private ReleaseEndpoint() {
    }

    public static String base() {
        return System.getProperty(PROPERTY, "");
    }
}

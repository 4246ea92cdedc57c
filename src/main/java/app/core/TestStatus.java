package app.core;

/** The delay text of a config row while its test runs. */
public final class TestStatus {
    public static final String TESTING = "testing...";

    private TestStatus() {
    }
}

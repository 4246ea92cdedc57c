package app.core;

/** Where SwitchFunction reads the policy group kinds from: the default kind. */
public final class PolicyGroupKind {
    public static final StartupConfig config = StartupConfig.LEAST_PING;

    private PolicyGroupKind() {
    }
}

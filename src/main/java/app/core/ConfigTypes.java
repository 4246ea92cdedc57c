package app.core;

/** Which profile kinds a delay test can reach directly. */
public final class ConfigTypes {
    private ConfigTypes() {
    }

    /** True for the kinds outside ProfileUtils.SUPPORTED_TYPES (custom configs, groups, chains). */
    public static boolean isNotSupported(ConfigType type) {
        return !ProfileUtils.SUPPORTED_TYPES.contains(type);
    }
}

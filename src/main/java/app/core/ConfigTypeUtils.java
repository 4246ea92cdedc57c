package app.core;

/** Kinds that are no single server: a custom JSON config, a policy group or a proxy chain. */
public final class ConfigTypeUtils {
    private ConfigTypeUtils() {
    }

    public static boolean isCustomType(ConfigType type) {
        return type == ConfigType.CUSTOM || type == ConfigType.POLICYGROUP || type == ConfigType.PROXYCHAIN;
    }
}

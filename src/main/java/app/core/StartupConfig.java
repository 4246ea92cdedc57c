package app.core;

/**
 * A policy group's kind, stored in the profile as its index in R.array.policy_group_type: the core's
 * balancer strategy, and whether the group's outbounds are tested (least ping and least load need
 * the observatory's measurements).
 */
public enum StartupConfig {
    LEAST_PING("leastPing", true),
    LEAST_LOAD("leastLoad", true),
    RANDOM("random", false),
    ROUND_ROBIN("roundRobin", false);

    public final String strategy;
    public final boolean supportsTesting;

    StartupConfig(String strategy, boolean supportsTesting) {
        this.strategy = strategy;
        this.supportsTesting = supportsTesting;
    }

    /** The kind stored as type; an unset or unknown type is least ping, the editor's first. */
    public static StartupConfig fromType(String type) {
        int index = type == null ? 0 : kotlin.text.StringsKt.toIntOrNull(type) == null ? 0 : Integer.parseInt(type);
        return index >= 0 && index < values().length ? values()[index] : LEAST_PING;
    }
}

package app.core;

/** How a resolved outbound is built: a single profile, a policy group or a proxy chain. */
public enum OutboundType {
    NORMAL,
    POLICYGROUP,
    PROXYCHAIN;
}

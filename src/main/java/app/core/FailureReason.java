package app.core;

/** Why the smart flow switched away from a config; SwitchReason is this type. */
public enum FailureReason {
    NONE,
    CDN_CONNECT_FAILED,
    CDN_STALLED,
    CDN_HIGH_LATENCY
}

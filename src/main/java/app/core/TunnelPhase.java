package app.core;

/** Where the check of a running tunnel stands; VerifyState and VerificationPhase are this type. */
public enum TunnelPhase {
    IDLE,
    VERIFYING,
    VERIFIED,
    FAILED
}

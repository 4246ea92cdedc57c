package app.core;

/** The smart-connect flow's step, in the order the flow goes through them. */
public enum VpnState {
    Idle,
    RedeemingAccess,
    RefreshingSubscription,
    SelectingProfile,
    StartingVpn,
    Connected,
    /** After connecting to a CDN profile: edge IPs are scanned, then the best one is applied. */
    ScanningBestIp,
    ApplyingBestIp,
    Error
}

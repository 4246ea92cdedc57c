package app.core;

/** The smart-connect flow's step, in the order the flow goes through them. */
public enum VpnState {
    Idle,
    RedeemingAccess,
    RefreshingSubscription,
    SelectingProfile,
    StartingVpn,
    Connected,
    Error
}

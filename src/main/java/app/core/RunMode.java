package app.core;

/** How VpnConnector.startVpn runs its start task; DEFAULT is the one it uses. */
public enum RunMode {
    DEFAULT
}

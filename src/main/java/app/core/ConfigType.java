package app.core;

/**
 * Profile protocol kinds. The order is fixed: ProfileUtils, DispatchFunction and CoreConfigBuilder
 * test by ordinal (0 VMESS, 2 SHADOWSOCKS, 3 SOCKS, 4 VLESS, 5 TROJAN, 6 WIREGUARD, 7 HYSTERIA2,
 * 9 HTTP, 10 POLICYGROUP, 11 PROXYCHAIN). Ordinal 8 must exist for that numbering; no code names it,
 * and TUIC is the link scheme ConnectLogger lists that has no kind of its own.
 */
public enum ConfigType {
    VMESS,
    CUSTOM,
    SHADOWSOCKS,
    SOCKS,
    VLESS,
    TROJAN,
    WIREGUARD,
    HYSTERIA2,
    TUIC,
    HTTP,
    POLICYGROUP,
    PROXYCHAIN;
}

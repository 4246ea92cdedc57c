/*
 * Maps one stored profile to a core outbound bean. convert chooses the protocol from the config
 * type, checks the server and port, and builds the protocol's user and a one-server list. It then
 * attaches streamSettings for stream-based protocols. blankToNull turns empty or whitespace-only
 * fields into null throughout.
 */
package app.core;

import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds the core outbound that a single-server profile connects through. Gives null where the
 * profile yields none: custom configs, groups and chains, a blank server or a port out of range.
 */
public final class CoreOutboundBuilder {
    private CoreOutboundBuilder() {
    }

    /**
     * The profile's outbound, tagged "proxy"; vmess and vless list the server under vnext. The server
     * carries the profile's credentials, and the outbound its transport and TLS.
     */
    public static V2rayConfig.OutboundBean convert(ProfileItem profile) {
        String protocol;
        // Only these eight config types produce an outbound; any other returns null before a field
        // is read.
        switch (profile.getConfigType()) {
            case VMESS: protocol = "vmess"; break;
            case VLESS: protocol = "vless"; break;
            case SHADOWSOCKS: protocol = "shadowsocks"; break;
            case SOCKS: protocol = "socks"; break;
            case TROJAN: protocol = "trojan"; break;
            case WIREGUARD: protocol = "wireguard"; break;
            case HYSTERIA2: protocol = "hysteria2"; break;
            case HTTP: protocol = "http"; break;
            default: return null;
        }
        String address = profile.getServer();
        if (address == null || address.trim().isEmpty()) {
            return null;
        }
        int port;
        try {
            // The port goes through its string form and is trimmed, so " 443" parses as 443; a
            // non-numeric value gives null.
            port = Integer.parseInt(String.valueOf(profile.getServerPort()).trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // Zero, negatives and anything above 65535 also give null.
        if (port < 1 || port > 65535) {
            return null;
        }
        // The one password value is placed per protocol: as the user's first field for vmess and
        // vless, as the last field of the socks or http user, and as the server password for
        // trojan and shadowsocks.
        String id = blankToNull(profile.getPassword());
        String method = blankToNull(profile.getMethod());
        String flow = blankToNull(profile.getFlow());
        V2rayConfig.OutboundBean.UserBean user = null;
        switch (protocol) {
            // A blank method defaults to "auto" for vmess and to "none" for vless; e.g. a vless
            // profile with blank method and flow gives the user (id, null, "none", null, null,
            // null).
            case "vmess": user = new V2rayConfig.OutboundBean.UserBean(id, method == null ? "auto" : method, null, null, null, null); break;
            case "vless": user = new V2rayConfig.OutboundBean.UserBean(id, null, method == null ? "none" : method, flow, null, null); break;
            case "socks":
            // socks and http get a user only when method is set; otherwise the server has no users
            // list.
            case "http": if (method != null) user = new V2rayConfig.OutboundBean.UserBean(null, null, null, null, method, id); break;
        }
        // vmess and vless carry the server under vnext; every other protocol carries it under
        // servers, per the constructor below.
        boolean vnext = protocol.equals("vmess") || protocol.equals("vless");
        boolean withPassword = protocol.equals("trojan") || protocol.equals("shadowsocks");
        List<V2rayConfig.OutboundBean.ServerBean> servers = Collections.singletonList(new V2rayConfig.OutboundBean.ServerBean(address, port,
                user == null ? null : Collections.singletonList(user), withPassword ? id : null,
                protocol.equals("shadowsocks") ? method : null, protocol.equals("trojan") ? flow : null));
        V2rayConfig.OutboundBean.OutSettingsBean settings =
                new V2rayConfig.OutboundBean.OutSettingsBean(vnext ? servers : null, vnext ? null : servers);
        // wireguard and hysteria2 get no stream settings; every other protocol does.
        boolean streamed = !protocol.equals("wireguard") && !protocol.equals("hysteria2");
        return new V2rayConfig.OutboundBean("proxy", protocol, settings, streamed ? streamSettings(profile) : null);
    }

    /** The profile's network (tcp when unset) with its path, host and the like, and its TLS or REALITY. */
    private static V2rayConfig.OutboundBean.StreamSettingsBean streamSettings(ProfileItem profile) {
        String network = blankToNull(profile.getNetwork());
        if (network == null) network = "tcp";
        String security = blankToNull(profile.getSecurity());
        String alpn = blankToNull(profile.getAlpn());
        // One TLS bean serves tls and reality alike; alpn splits on commas with optional spaces,
        // so "h2, http/1.1" gives [h2, http/1.1].
        V2rayConfig.OutboundBean.TlsSettingsBean tls = new V2rayConfig.OutboundBean.TlsSettingsBean(blankToNull(profile.getSni()),
                alpn == null ? null : Arrays.asList(alpn.split("\\s*,\\s*")), blankToNull(profile.getFingerPrint()),
                profile.getInsecure(), blankToNull(profile.getPublicKey()), blankToNull(profile.getShortId()),
                blankToNull(profile.getSpiderX()));
        V2rayConfig.OutboundBean.TransportBean transport = new V2rayConfig.OutboundBean.TransportBean(blankToNull(profile.getPath()),
                blankToNull(profile.getHost()), blankToNull(profile.getXhttpMode()), blankToNull(profile.getServiceName()),
                blankToNull(profile.getAuthority()), blankToNull(profile.getSeed()));
        // Only the transport slot matching the network is filled, so tcp gets none; security other
        // than tls or reality leaves both TLS slots null.
        return new V2rayConfig.OutboundBean.StreamSettingsBean(network, security,
                "tls".equals(security) ? tls : null, "reality".equals(security) ? tls : null,
                network.equals("ws") ? transport : null, network.equals("httpupgrade") ? transport : null,
                network.equals("xhttp") ? transport : null, network.equals("grpc") ? transport : null,
                network.equals("kcp") ? transport : null);
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }
}

package app.core;

import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.Collections;
import java.util.List;

/**
 * Builds the core outbound that a single-server profile connects through. Gives null where the
 * profile yields none: custom configs, groups and chains, a blank server or a port out of range.
 */
public final class CoreOutboundBuilder {
    private CoreOutboundBuilder() {
    }

    /** The profile's outbound, tagged "proxy"; vmess and vless list the server under vnext. */
    public static V2rayConfig.OutboundBean convert(ProfileItem profile) {
        String protocol;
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
            port = Integer.parseInt(String.valueOf(profile.getServerPort()).trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (port < 1 || port > 65535) {
            return null;
        }
        List<V2rayConfig.OutboundBean.ServerBean> servers =
                Collections.singletonList(new V2rayConfig.OutboundBean.ServerBean(address, port));
        boolean vnext = protocol.equals("vmess") || protocol.equals("vless");
        V2rayConfig.OutboundBean.OutSettingsBean settings =
                new V2rayConfig.OutboundBean.OutSettingsBean(vnext ? servers : null, vnext ? null : servers);
        return new V2rayConfig.OutboundBean("proxy", protocol, settings);
    }
}

/*
 * Parses a JSON configuration string with Gson into a custom-type profile, taking remarks from the
 * config and the server address and port from its proxy outbound.
 */
package app.core;

import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;

public final class ProfileItemParser extends BitPatternData {
    public static final ProfileItemParser instance = new ProfileItemParser();

    public final ProfileItem parseProfile(String string) {
        // A null string throws NullPointerException here.
        string.getClass();
        ProfileItem create = ProfileItem.Companion.create(ConfigType.CUSTOM);
        V2rayConfig v2rayConfig = (V2rayConfig) JsonHelper.gson.fromJson(string, V2rayConfig.class);
        V2rayConfig.OutboundBean outboundBean = v2rayConfig != null ? v2rayConfig.getProxyOutbound() : null;
        String obj = v2rayConfig != null ? v2rayConfig.getRemarks() : null;
        // If Gson returns null or the config has no remarks, the current time in milliseconds
        // becomes the remarks; apart from that, both branches fill the same fields.
        if (obj == null) {
            obj = String.valueOf(System.currentTimeMillis());
            create.setRemarks(obj);
            create.setServer(outboundBean != null ? outboundBean.getServerAddress() : null);
            Integer port = outboundBean != null ? outboundBean.getServerPort() : null;
            // The port is stored as decimal text, e.g. 443 becomes "443"; with no outbound or no
            // port it stays null.
            create.setServerPort(port != null ? String.valueOf(port.intValue()) : null);
            return create;
        }
        create.setRemarks(obj);
        create.setServer(outboundBean != null ? outboundBean.getServerAddress() : null);
        Integer port2 = outboundBean != null ? outboundBean.getServerPort() : null;
        create.setServerPort(port2 != null ? String.valueOf(port2.intValue()) : null);
        return create;
    }
}

package app.core;

import android.content.Context;

import com.belvetec.ang.dto.ConfigResult;
import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The proxy core's config for a stored profile (also called ConfigRunner.run): the JSON that
 * V2rayConfig describes, with the local SOCKS inbound and the profile's outbound first (tag "proxy",
 * from CoreOutboundBuilder), then "direct" and "block". A custom profile's own JSON is its config.
 */
public final class ConfigGenerator {
    private ConfigGenerator() {
    }

    /** status false with empty content when the guid has no stored profile or no outbound. */
    public static ConfigResult generate(Context context, String guid) {
        ProfileItem profile = guid == null ? null : MmkvManager.getProfile(guid);
        if (profile == null) return new ConfigResult(false, "");
        if (profile.getConfigType() == ConfigType.CUSTOM) {
            String raw = MmkvManager.getStore().decodeString(guid);
            return raw == null || raw.trim().isEmpty() ? new ConfigResult(false, "") : new ConfigResult(true, raw);
        }
        V2rayConfig.OutboundBean proxy = CoreOutboundBuilder.convert(profile);
        if (proxy == null) return new ConfigResult(false, "");
        List<V2rayConfig.OutboundBean> outbounds = new ArrayList<>();
        outbounds.add(proxy);
        outbounds.add(new V2rayConfig.OutboundBean("direct", "freedom", null));
        outbounds.add(new V2rayConfig.OutboundBean("block", "blackhole", null));
        List<V2rayConfig.InboundBean> inbounds = Collections.singletonList(
                new V2rayConfig.InboundBean("socks", "socks", ProxySettings.INSTANCE.getSocksPort()));
        V2rayConfig config = new V2rayConfig(profile.getRemarks(), inbounds, outbounds, null, null, null);
        return new ConfigResult(true, JsonHelper.toJsonPretty(config));
    }
}

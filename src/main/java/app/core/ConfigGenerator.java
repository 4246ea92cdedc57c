package app.core;

import android.content.Context;

import com.belvetec.ang.dto.ConfigResult;
import com.belvetec.ang.dto.CoreConfigContext;
import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The proxy core's config for a stored profile (also called ConfigRunner.run): CoreConfigBuilder's
 * CoreConfigContext written out as the JSON that V2rayConfig describes. The local SOCKS inbound; the
 * resolved outbounds in order (the selected profile's first, tag "proxy", then the rulesets'
 * outbound tags and the policy groups' fallback tags), each from CoreOutboundBuilder; "direct" and
 * "block"; and a routing rule for each stored ruleset's domains. A policy group's members are tagged
 * TAG-1, TAG-2, ... under a balancer named TAG; a proxy chain writes each of its profiles the same
 * way. A custom profile's own JSON is its config.
 */
public final class ConfigGenerator {
    private ConfigGenerator() {
    }

    /** generate under the edge scan's name (CfScanCoroutine's ConfigFetcher). */
    public static ConfigResult fetch(Context context, String guid) {
        return generate(context, guid);
    }

    /** status false with empty content when the guid has no stored profile or no outbound. */
    public static ConfigResult generate(Context context, String guid) {
        CoreConfigContext built = guid == null ? null : CoreConfigBuilder.buildConfig(context, guid);
        if (built == null) return new ConfigResult(false, "");
        if (built.isCustom()) {
            String raw = MmkvManager.getStore().decodeString(guid);
            return raw == null || raw.trim().isEmpty() ? new ConfigResult(false, "") : new ConfigResult(true, raw);
        }
        List<V2rayConfig.OutboundBean> outbounds = new ArrayList<>();
        List<V2rayConfig.RoutingBean.BalancerBean> balancers = new ArrayList<>();
        for (CoreConfigContext.ResolvedOutbound resolved : built.getOutbounds()) {
            if (resolved == null) continue;
            if (resolved.getResolvedType() == OutboundType.NORMAL) {
                add(outbounds, resolved.getProfile(), resolved.getTag());
                continue;
            }
            List<String> selector = new ArrayList<>();
            for (ProfileItem member : resolved.getResolvedProfiles()) {
                String tag = resolved.getTag() + "-" + (selector.size() + 1);
                if (add(outbounds, member, tag)) selector.add(tag);
            }
            if (resolved.getResolvedType() == OutboundType.POLICYGROUP) {
                balancers.add(new V2rayConfig.RoutingBean.BalancerBean(resolved.getTag(), selector,
                        resolved.getProfile().getPolicyGroupFallbackTag()));
            }
        }
        if (outbounds.isEmpty()) return new ConfigResult(false, "");
        outbounds.add(new V2rayConfig.OutboundBean("direct", "freedom", null));
        outbounds.add(new V2rayConfig.OutboundBean("block", "blackhole", null));
        List<V2rayConfig.RoutingBean.RulesBean> rules = new ArrayList<>();
        for (CoreConfigContext.RoutingDomainRule rule : built.getDomainRules()) {
            boolean balanced = false;
            for (V2rayConfig.RoutingBean.BalancerBean balancer : balancers) {
                balanced |= balancer.getTag().equals(rule.getOutboundTag());
            }
            rules.add(new V2rayConfig.RoutingBean.RulesBean("field", rule.getDomain(),
                    balanced ? null : rule.getOutboundTag(), balanced ? rule.getOutboundTag() : null));
        }
        List<V2rayConfig.InboundBean> inbounds = Collections.singletonList(
                new V2rayConfig.InboundBean("socks", "socks", ProxySettings.INSTANCE.getSocksPort()));
        ProfileItem profile = MmkvManager.getProfile(guid);
        V2rayConfig config = new V2rayConfig(profile == null ? null : profile.getRemarks(), inbounds, outbounds,
                new V2rayConfig.RoutingBean(balancers, rules), null, null);
        return new ConfigResult(true, JsonHelper.toJsonPretty(config));
    }

    /** Adds the profile's outbound under tag; false when the profile gives none. */
    private static boolean add(List<V2rayConfig.OutboundBean> outbounds, ProfileItem profile, String tag) {
        V2rayConfig.OutboundBean outbound = CoreOutboundBuilder.convert(profile);
        if (outbound == null) return false;
        outbounds.add(new V2rayConfig.OutboundBean(tag, outbound.getProtocol(), outbound.getSettings(), outbound.getStreamSettings()));
        return true;
    }
}

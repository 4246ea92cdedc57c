/*
 * A multi-purpose Function1 whose variant, fixed at construction, picks one of thirty small
 * operations. Among them are passing a string to Libv2ray's QUIC or TLS certificate fetch, reading
 * a selection span, building a licence WebView and looking up profiles. The rest are predicates
 * over profiles, rulesets, resolved outbounds, routing rules and inbounds. Each branch casts the
 * argument to the type it needs, so an argument of the wrong type throws ClassCastException. Most
 * branches null-check the argument with getClass before using it.
 */
package app.core;

import android.content.Context;
import android.webkit.WebView;

import com.belvetec.ang.dto.CoreConfigContext;
import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;

import java.util.Collection;

import libv2ray.Libv2ray;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class SwitchFunction implements Function1 {
    /**
     * Chooses the branch in invoke; values above 28 or below 0 fall through to the default
     * routing-rule predicate.
     */
    public final int variant;

    public SwitchFunction(int i) {
        this.variant = i;
    }

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                String str = (String) obj;
                str.getClass();
                // The string goes straight to the library, and a null result is rejected by
                // getClass with a NullPointerException.
                String fetchQuicCertSha256 = Libv2ray.fetchQuicCertSha256(str);
                fetchQuicCertSha256.getClass();
                return fetchQuicCertSha256;
            }
            case 1: {
                String str = (String) obj;
                str.getClass();
                // Same steps as the QUIC case, using the TLS fetch instead.
                String fetchTlsCertSha256 = Libv2ray.fetchTlsCertSha256(str);
                fetchTlsCertSha256.getClass();
                return fetchTlsCertSha256;
            }
            case 2:
                ((Callback) obj).getClass();
                return Unit.INSTANCE;
            case 3: {
                EventHandler eventHandler = (EventHandler) obj;
                return Unit.INSTANCE;
            }
            case 4:
                ((ValueProvider) obj).getClass();
                throw new ClassCastException();
            case 5:
                ((ValueProvider) obj).getClass();
                throw new ClassCastException();
            case 6: {
                SelectionSpan importedProfile = (SelectionSpan) obj;
                importedProfile.getClass();
                // Cases 6 to 8 each read one field of a SelectionSpan, boxed on return.
                return importedProfile.start;
            }
            case 7: {
                SelectionSpan importedProfile = (SelectionSpan) obj;
                importedProfile.getClass();
                return importedProfile.end;
            }
            case 8: {
                SelectionSpan importedProfile = (SelectionSpan) obj;
                importedProfile.getClass();
                // The offset is negated, so an offset of 5 yields -5.
                return -importedProfile.offset;
            }
            case 9:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 10: {
                Context context = (Context) obj;
                context.getClass();
                // Creates a fresh WebView for the given context and loads the bundled licences
                // page from app assets, with JavaScript, content access and file-URL access from
                // file URLs turned off before loading.
                WebView webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(false);
                webView.getSettings().setAllowContentAccess(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.loadUrl("file:///android_asset/open_source_licenses.html");
                return webView;
            }
            case 11: {
                String str = (String) obj;
                str.getClass();
                // Returns the profile matching this remark as found by ProxySettings.
                return ProxySettings.findProfileByRemark(str);
            }
            case 12: {
                String str = (String) obj;
                str.getClass();
                // The result is null when no profile has this remark, or when the match is a
                // custom or policy-group profile; only other profile types are resolved to an
                // outbound.
                ProfileItem item = ProxySettings.findProfileByRemark(str);
                CoreConfigContext.ResolvedOutbound outbound = null;
                if (item != null) {
                    if (item.getConfigType() == ConfigType.CUSTOM || item.getConfigType() == ConfigType.POLICYGROUP) {
                        item = null;
                    }
                    if (item != null) {
                        outbound = OutboundResolver.resolve(item, str);
                    }
                }
                return outbound;
            }
            case 13: {
                String name = (String) obj;
                name.getClass();
                KeyValueStore store = MmkvManager.store;
                // Looks the profile up by name through MmkvManager.
                return MmkvManager.findProfile(name);
            }
            case 14: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                // Cases 14 and 17 are the same host-validity test on the profile's server.
                return UrlUtils.isValidHost(it.getServer());
            }
            case 15: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                boolean isAddress = false;
                Regex pattern = AddressUtils.pattern;
                String server = it.getServer();
                server.getClass();
                // True when the server is an IPv4 or IPv6 literal, with the IPv6 test run only if
                // IPv4 fails. A dotted IPv4 literal passes the first test, while a host name fails
                // both and gives false.
                if (!AddressUtils.isIpv4(server)) {
                    String serverAgain = it.getServer();
                    serverAgain.getClass();
                    if (AddressUtils.isIpv6(serverAgain)) {
                        isAddress = true;
                    }
                } else {
                    isAddress = true;
                }
                return isAddress;
            }
            case 16: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                // Cases 16 and 19 both keep profiles whose config type is not a custom type.
                return !ConfigTypeUtils.isCustomType(it.getConfigType());
            }
            case 17: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                return UrlUtils.isValidHost(it.getServer());
            }
            case 18: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                boolean isAddress = false;
                Regex pattern = AddressUtils.pattern;
                String server = it.getServer();
                server.getClass();
                // Repeats the address-literal test of case 15.
                if (!AddressUtils.isIpv4(server)) {
                    String serverAgain = it.getServer();
                    serverAgain.getClass();
                    if (AddressUtils.isIpv6(serverAgain)) {
                        isAddress = true;
                    }
                } else {
                    isAddress = true;
                }
                return isAddress;
            }
            case 19: {
                ProfileItem it = (ProfileItem) obj;
                it.getClass();
                return !ConfigTypeUtils.isCustomType(it.getConfigType());
            }
            case 20: {
                RulesetItem it = (RulesetItem) obj;
                it.getClass();
                // Keeps rulesets that are enabled.
                return it.getEnabled();
            }
            case 21: {
                RulesetItem it = (RulesetItem) obj;
                it.getClass();
                Collection domain = it.getDomain();
                // True only for a non-empty domain collection; null and empty both give false.
                return Boolean.valueOf((domain == null || domain.isEmpty()) ? false : true);
            }
            case 22: {
                CoreConfigContext.ResolvedOutbound outbound = (CoreConfigContext.ResolvedOutbound) obj;
                outbound.getClass();
                // Matches outbounds whose resolved type is a policy group.
                return Boolean.valueOf(outbound.getResolvedType() == OutboundType.POLICYGROUP);
            }
            case 23: {
                CoreConfigContext.ResolvedOutbound outbound = (CoreConfigContext.ResolvedOutbound) obj;
                outbound.getClass();
                StartupConfig config = PolicyGroupKind.config;
                String policyGroupType = outbound.getProfile().getPolicyGroupType();
                config.getClass();
                // True when the group's type supports testing and the profile's test-outbounds
                // value is not exactly Boolean.FALSE, so an unset value still allows testing.
                return Boolean.valueOf(StartupConfig.fromType(policyGroupType).supportsTesting
                        && !AppUtils.objectsEqual(outbound.getProfile().getPolicyGroupTestOutbounds(), Boolean.FALSE));
            }
            case 24: {
                CoreConfigContext.ResolvedOutbound outbound = (CoreConfigContext.ResolvedOutbound) obj;
                outbound.getClass();
                // Maps an outbound to its profile's policy-group fallback tag.
                return outbound.getProfile().getPolicyGroupFallbackTag();
            }
            case 25: {
                CoreConfigContext.RoutingDomainRule rule = (CoreConfigContext.RoutingDomainRule) obj;
                rule.getClass();
                // True when the rule routes to the block tag; the default branch is its negation.
                return Boolean.valueOf(AppUtils.objectsEqual(rule.getOutboundTag(), "block"));
            }
            case 26: {
                CoreConfigContext.RoutingDomainRule rule = (CoreConfigContext.RoutingDomainRule) obj;
                rule.getClass();
                // Cases 26 and 27 both test for a null or empty domain list.
                return ListUtils.isNullOrEmpty(rule.getDomain());
            }
            case 27: {
                CoreConfigContext.RoutingDomainRule rule = (CoreConfigContext.RoutingDomainRule) obj;
                rule.getClass();
                return ListUtils.isNullOrEmpty(rule.getDomain());
            }
            case 28: {
                V2rayConfig.InboundBean inbound = (V2rayConfig.InboundBean) obj;
                inbound.getClass();
                // Keeps inbounds whose protocol is socks or http; any other protocol gives false.
                return Boolean.valueOf(AppUtils.objectsEqual(inbound.getProtocol(), "socks") || AppUtils.objectsEqual(inbound.getProtocol(), "http"));
            }
            default: {
                CoreConfigContext.RoutingDomainRule rule = (CoreConfigContext.RoutingDomainRule) obj;
                rule.getClass();
                // Negation of case 25: true for any rule not routed to block.
                return Boolean.valueOf(!AppUtils.objectsEqual(rule.getOutboundTag(), "block"));
            }
        }
    }
}

/*
 * Builds the CoreConfigContext for a stored profile: it resolves the profile into a main outbound
 * tagged "proxy", adds one outbound per usable routing tag from enabled rulesets, and appends
 * further outbounds derived from those. It also turns rulesets into domain rules whose target is
 * "direct", "block" or "proxy". resolveOutbound is shared by both paths and expands one profile
 * into a tag, the profile itself, the profiles it stands for, and an OutboundType. Data comes from
 * MmkvManager and ProxySettings lookups. Failures during resolution are logged through
 * LauncherManager and become fallbacks, skipped entries or a null result.
 */
package app.core;

import android.content.Context;

import com.belvetec.ang.dto.CoreConfigContext;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;
import com.belvetec.ang.dto.entities.SubscriptionItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CoreConfigBuilder {
    /**
     * Returns null when no profile is stored under guid, or when the main outbound cannot be
     * resolved. CUSTOM profiles return early with the flag set to true and no outbounds or rules.
     */
    public static CoreConfigContext buildConfig(Context context, String guid) {
        LauncherManager logger = LauncherManager.INSTANCE;
        // These calls throw NullPointerException straight away if context or guid is null, before
        // any lookup runs.
        context.getClass();
        guid.getClass();
        ProfileItem profile = MmkvManager.getProfile(guid);
        if (profile == null) return null;

        // This check must come before resolveOutbound, which returns null for CUSTOM profiles;
        // otherwise a CUSTOM profile would be logged as a failure and give no context.
        if (profile.getConfigType() == ConfigType.CUSTOM) {
            return new CoreConfigContext(context, guid, true, null, null, 24, null);
        }

        // The main outbound always gets the tag "proxy", whatever the profile's remarks are.
        CoreConfigContext.ResolvedOutbound main = resolveOutbound(profile, "proxy");
        if (main == null) {
            logger.log(6, "com.example.client", ProfileTextUtil.concatThreeStrings("Failed to resolve main outbound for '", profile.getRemarks(), "'"), null);
            return null;
        }

        List<RulesetItem> rulesets = MmkvManager.getRulesets();
        // When no rulesets are stored, there are no routing outbounds, but the main outbound is
        // still used.
        List routingList = rulesets == null ? EmptyItems.INSTANCE : resolveRoutingOutbounds(rulesets, logger);

        // The main outbound is always first, followed by the routing outbounds in the order
        // resolveRoutingOutbounds added them.
        List<CoreConfigContext.ResolvedOutbound> all = ListOps.plus(CollectionSizes.listOf(main), routingList);

        // Additional outbounds derived from the ones resolved above
        FilteredIterable filtered = new FilteredIterable(
                new FilteredIterable(new LineSource(1, all), true, new SwitchFunction(22)),
                true, new SwitchFunction(23));
        FilteredIterable mapped = SequenceOps.map(filtered, new SwitchFunction(24));
        // The derived outbounds are computed from all, and the ListPredicate also receives all.
        // They are appended after all at the return, so the main and routing outbounds keep their
        // positions.
        List derived = SequenceOps.toList(SequenceOps.map(
                SequenceOps.flatten(new FilteredIterable(mapped, true, new ListPredicate(1, all))),
                new SwitchFunction(12)));

        // Rulesets are read from MmkvManager a second time to build the domain rules. A null
        // result gives an empty rule list.
        List<RulesetItem> domainRulesets = MmkvManager.getRulesets();
        List domainRules;
        if (domainRulesets == null) {
            domainRules = EmptyItems.INSTANCE;
        } else {
            ArrayList<CoreConfigContext.RoutingDomainRule> rules = new ArrayList<>();
            FilteringIterator iterator = new FilteringIterator(
                    new FilteredIterable(
                            new FilteredIterable(new LineSource(1, domainRulesets), true, new SwitchFunction(20)),
                            true, new SwitchFunction(21)));
            while (iterator.hasNext()) {
                RulesetItem rule = (RulesetItem) iterator.next();
                String ot = rule.getOutboundTag();
                // For example, an outbound tag of "direct" stays "direct" and "block" stays
                // "block". Any other value, including null or a profile remark such as "HK",
                // becomes "proxy".
                String normalized = "direct".equals(ot) ? "direct" : "block".equals(ot) ? "block" : "proxy";
                List domains = rule.getDomain();
                // A ruleset without domains still gives a rule, with an empty domain list instead
                // of null.
                if (domains == null) {
                    domains = EmptyItems.INSTANCE;
                }
                rules.add(new CoreConfigContext.RoutingDomainRule(domains, normalized));
            }
            domainRules = rules;
        }

        // The false flag marks a non-custom configuration, which carries both the outbounds and
        // the domain rules.
        return new CoreConfigContext(context, guid, false, ListOps.plus(all, derived), domainRules, 4, null);
    }

    /**
     * Pipeline: keep enabled rulesets, drop null or blank tags, drop reserved tags, remove
     * duplicates, then resolve each remaining tag into an outbound. For example, enabled tags
     * "HK", " " and "HK" reduce to a single "HK", resolved once.
     */
    private static List<CoreConfigContext.ResolvedOutbound> resolveRoutingOutbounds(List<RulesetItem> rulesets, LauncherManager logger) {
        ArrayList<CoreConfigContext.ResolvedOutbound> routingOutbounds = new ArrayList<>();
        Set<String> resolvedTags = new LinkedHashSet<>();
        try {
            ArrayList<RulesetItem> enabledFiltered = new ArrayList<>();
            for (RulesetItem ruleset : rulesets) {
                if (ruleset.getEnabled()) enabledFiltered.add(ruleset);
            }

            ArrayList<String> rawTags = new ArrayList<>();
            for (RulesetItem ruleset : enabledFiltered) {
                String tag = ruleset.getOutboundTag();
                // A blank tag is treated the same as null, so it never reaches the profile lookup.
                if (TextChecks.isBlank(tag)) tag = null;
                if (tag != null) rawTags.add(tag);
            }

            ArrayList<String> validTags = new ArrayList<>();
            for (String tag : rawTags) {
                // Tags in RESERVED_TAGS never get an outbound of their own.
                if (!PendingList.RESERVED_TAGS.contains(tag)) validTags.add(tag);
            }

            for (String tag : (List<String>) ListOps.toList(ListOps.toSet(validTags))) {
                if (resolvedTags.contains(tag)) continue;
                resolvedTags.add(tag);

                try {
                    // A routing tag is matched to a profile by remark. When no profile matches, a
                    // warning is logged and the tag is skipped.
                    ProfileItem profile = ProxySettings.findProfileByRemark(tag);
                    if (profile == null) {
                        logger.log(5, "com.example.client", "Routing tag '" + tag + "' has no matching profile — will fall back to proxy at routing time", null);
                        continue;
                    }

                    CoreConfigContext.ResolvedOutbound resolved = resolveOutbound(profile, tag);
                    // resolveOutbound returns null only for CUSTOM profiles, so this skips
                    // rulesets that point at a custom profile.
                    if (resolved == null) {
                        logger.log(5, "com.example.client", "Cannot use CUSTOM profile as routing outbound for tag '" + tag + "', skipping", null);
                        continue;
                    }

                    if (resolved.getResolvedProfiles().isEmpty()) {
                        logger.log(5, "com.example.client", "Routing outbound '" + tag + "' resolved to empty list, skipping", null);
                        continue;
                    }

                    routingOutbounds.add(resolved);
                    logger.log(3, "com.example.client", "Resolved routing outbound: tag='" + tag + "', type='" +
                            resolved.getResolvedType() + "', profiles=" + resolved.getResolvedProfiles().size(), null);
                } catch (Exception ex) {
                    logger.log(6, "com.example.client", "Failed to resolve routing outbound for tag '" + tag + "', skipping", ex);
                }
            }

            return routingOutbounds;
        } catch (Exception ex) {
            // On an outer failure, the outbounds collected so far are still returned rather than
            // an empty list.
            logger.log(6, "com.example.client", "Failed to resolve routing outbounds from rulesets", ex);
            return routingOutbounds;
        }
    }

    /**
     * Returns null only for CUSTOM profiles. In every other path the profile list holds at least
     * the profile itself, because each failure falls back to a one-element list.
     */
    public static CoreConfigContext.ResolvedOutbound resolveOutbound(ProfileItem profile, String tag) {
        List<ProfileItem> profiles;
        OutboundType type;
        LauncherManager logger = LauncherManager.INSTANCE;

        if (profile.getConfigType() == ConfigType.CUSTOM) {
            return null;
        }

        // Ordinal 10 expands to a policy group. Ordinal 11 with a non-blank chain string expands
        // to the named chain, and with a blank string uses the plain fallback. Any other type
        // builds a chain from the subscription's next and previous profiles.
        switch (profile.getConfigType().ordinal()) {
            case 10:
                try {
                    List<ProfileItem> all = MmkvManager.getAllProfiles();
                    FilteredIterable matching =
                            new FilteredIterable(
                                    new FilteredIterable(
                                            new FilteredIterable(
                                                    new FilteredIterable(
                                                            SequenceOps.map(
                                                                    new LineSource(1, all),
                                                                    new SwitchFunction(13)
                                                            ),
                                                            true, new ProfilePredicate(profile, 0)
                                                    ),
                                                    true, new ProfilePredicate(profile, 1)
                                            ),
                                            true, new SwitchFunction(14)
                                    ),
                                    true, new SwitchFunction(15)
                            );
                    // The policy group list is drawn from all stored profiles, filtered by
                    // predicates bound to this profile. If that throws, the list falls back to
                    // just this profile.
                    profiles = SequenceOps.toList(new FilteredIterable(matching, true, new SwitchFunction(16)));
                } catch (Exception ex) {
                    logger.log(6, "com.example.client", ProfileTextUtil.concatThreeStrings("Failed to resolve policy group profiles for '", profile.getRemarks(), "'"), ex);
                    profiles = CollectionSizes.listOf(profile);
                }
                // The type is POLICYGROUP whatever the list size, unlike the other branches, which
                // choose by count.
                type = OutboundType.POLICYGROUP;
                break;

            default:
                if (profile.getConfigType().ordinal() == 11) {
                    String chainStr = profile.getProxyChainProfiles();
                    if (chainStr != null && !TextChecks.isBlank(chainStr)) {
                        try {
                            String str = profile.getProxyChainProfiles();
                            // Splits proxyChainProfiles on commas. The resulting names are mapped
                            // and filtered into profiles, and the result is made a mutable list.
                            List<String> profileNames = TextChecks.split(str == null ? "" : str, new String[]{","}, 6);
                            profiles = ListOps.toMutableList(SequenceOps.toList(new FilteredIterable(new FilteredIterable(new FilteredIterable(SequenceOps.map(new LineSource(1, profileNames), new SwitchFunction(11)
                                    ), true, new SwitchFunction(17)
                            ), true, new SwitchFunction(18)
                            ), true, new SwitchFunction(19)
                            )));
                        } catch (Exception ex) {
                            logger.log(6, "com.example.client", ProfileTextUtil.concatThreeStrings("Failed to resolve proxy chain profiles for '", profile.getRemarks(), "'"), ex);
                            profiles = CollectionSizes.listOf(profile);
                        }
                        // For example, two names that both survive the filters give PROXYCHAIN,
                        // one gives NORMAL, and an exception falls back to this profile alone with
                        // NORMAL.
                        type = profiles.size() > 1 ? OutboundType.PROXYCHAIN : OutboundType.NORMAL;
                        break;
                    }
                } else {
                    // A profile with no subscription id resolves to itself alone, typed NORMAL.
                    if (profile.getSubscriptionId().length() == 0) {
                        profiles = CollectionSizes.listOf(profile);
                        type = profiles.size() > 1 ? OutboundType.PROXYCHAIN : OutboundType.NORMAL;
                        break;
                    }

                    try {
                        SubscriptionItem sub = MmkvManager.getSubscription(profile.getSubscriptionId());
                        if (sub == null) {
                            profiles = CollectionSizes.listOf(profile);
                            type = profiles.size() > 1 ? OutboundType.PROXYCHAIN : OutboundType.NORMAL;
                            break;
                        }

                        // The order is the next profile, then this profile, then the previous one.
                        // With both neighbours found the list has 3 entries and becomes
                        // PROXYCHAIN; with neither, it holds just this profile and is NORMAL.
                        ArrayList<ProfileItem> ordered = new ArrayList<>();
                        ProfileItem next = ProxySettings.findProfileByRemark(sub.getNextProfile());
                        if (next != null) ordered.add(next);

                        ordered.add(profile);

                        ProfileItem prev = ProxySettings.findProfileByRemark(sub.getPrevProfile());
                        if (prev != null) ordered.add(prev);

                        profiles = ordered;
                    } catch (Exception ex) {
                        logger.log(6, "com.example.client", ProfileTextUtil.concatThreeStrings("Failed to resolve proxy chain from group for '", profile.getRemarks(), "'"), ex);
                        profiles = CollectionSizes.listOf(profile);
                    }

                    type = profiles.size() > 1 ? OutboundType.PROXYCHAIN : OutboundType.NORMAL;
                    break;
                }

                // Default fallback
                profiles = CollectionSizes.listOf(profile);
                type = profiles.size() > 1 ? OutboundType.PROXYCHAIN : OutboundType.NORMAL;
                break;
        }

        return new CoreConfigContext.ResolvedOutbound(tag, profile, profiles, type);
    }
}

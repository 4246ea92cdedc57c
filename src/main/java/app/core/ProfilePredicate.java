package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/**
 * A policy group's member test on a stored profile: kind 0 its subscription is the group's (any,
 * when the group names none), kind 1 its remarks match the group's filter (any, when blank). The
 * group itself and missing profiles never match.
 */
public final class ProfilePredicate implements Function1 {
    public final ProfileItem group;
    public final int kind;

    public ProfilePredicate(ProfileItem group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        ProfileItem it = (ProfileItem) obj;
        if (it == null || it == group) return Boolean.FALSE;
        if (kind == 0) {
            String sub = group.getPolicyGroupSubscriptionId();
            return sub == null || TextChecks.isBlank(sub) || sub.equals(it.getSubscriptionId());
        }
        String filter = group.getPolicyGroupFilter();
        return filter == null || TextChecks.isBlank(filter) || new Regex(filter).containsMatchIn(it.getRemarks());
    }
}

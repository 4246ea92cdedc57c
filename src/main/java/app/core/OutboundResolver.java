/*
 * Forwards a profile and outbound tag unchanged to CoreConfigBuilder.resolveOutbound and returns
 * its result; the class keeps no state and cannot be instantiated.
 */
package app.core;

import com.belvetec.ang.dto.CoreConfigContext;
import com.belvetec.ang.dto.entities.ProfileItem;

/** CoreConfigBuilder.resolveOutbound under the name SwitchFunction's fallback-tag case calls. */
public final class OutboundResolver {
    private OutboundResolver() {
    }

    public static CoreConfigContext.ResolvedOutbound resolve(ProfileItem profile, String tag) {
        return CoreConfigBuilder.resolveOutbound(profile, tag);
    }
}

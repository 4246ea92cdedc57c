package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

/** MmkvManager under the name some callers use. */
public final class ProfileRepository extends MmkvManager {
    /** The profile's origin host (ComposeFactory.profileKeyOf), else its server. */
    public static String resolveHost(ProfileItem profile, String guid) {
        String host = ComposeFactory.profileKeyOf(profile, guid);
        return host != null ? host : profile.getServer();
    }
}

package app.core;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.belvetec.ang.dto.entities.ProfileItem;

/**
 * Compose's Spacer, and profile helpers for a server whose address a scan replaces: the domain it was imported with is
 * kept under "qsn_origin_domain_" + guid (VpnConnector reads it back).
 */
public final class ComposeFactory {
    public static final String ORIGIN_KEY_PREFIX = "qsn_origin_domain_";

    /** The node factory's holder as the scan panels read it before each node. */
    public static final ComposeFactory instance = new ComposeFactory();

    private ComposeFactory() {
    }

    /** Compose's Spacer(modifier). */
    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Stores the profile's server as its origin domain, unless the guid is blank or the server is an IP. */
    public static void rememberOrigin(ProfileItem profile, String guid) {
        String server = profile.getServer() != null ? profile.getServer().trim() : "";
        if (guid == null || guid.trim().isEmpty() || server.isEmpty() || HostFormat.isIp(server)) {
            return;
        }
        MmkvManager.settings().encode(ORIGIN_KEY_PREFIX.concat(guid), server);
    }

    /** The origin domain stored for the guid, else the profile's server. */
    public static String profileKeyOf(ProfileItem profile, String guid) {
        String origin = guid == null ? null : MmkvManager.settings().decodeString(ORIGIN_KEY_PREFIX.concat(guid));
        if (origin != null && !origin.trim().isEmpty()) {
            return origin.trim();
        }
        return profile.getServer();
    }

    /** The origin domain stored for the guid, or null when none is stored. */
    public static String extractHost(String guid) {
        String origin = guid == null ? null : MmkvManager.settings().decodeString(ORIGIN_KEY_PREFIX.concat(guid));
        return origin == null || origin.trim().isEmpty() ? null : origin.trim();
    }

    /** Same as rememberOrigin. */
    public static void prepareProfile(ProfileItem profile, String guid) {
        rememberOrigin(profile, guid);
    }

    /** Same as rememberOrigin. */
    public static void assignProfileId(ProfileItem profile, String guid) {
        rememberOrigin(profile, guid);
    }

    /** Same as profileKeyOf. */
    public static String lookupProfile(ProfileItem profile, String guid) {
        return profileKeyOf(profile, guid);
    }

    /** Compose's rememberSaveable(inputs, saver, init), as the server editors keep their form. */
    public static <T> T create(Object[] inputs, androidx.compose.runtime.saveable.Saver<T, Object> saver, kotlin.jvm.functions.Function0<T> init, Composer composer, int changed) {
        return Layouts.rememberServerForm(inputs, saver, init, composer, changed);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        d(composer, modifier);
    }

    /** The domain the profile connects to: its trimmed server unless that is an IP, else null. */
    public static String resolveHost(ProfileItem profile) {
        String server = profile.getServer() != null ? profile.getServer().trim() : "";
        return server.isEmpty() || HostFormat.isIp(server) ? null : server;
    }

    /** Compose's Spacer(modifier) under the label rows' name. */
    public static void Spacer(Composer composer, Modifier modifier) {
        d(composer, modifier);
    }
}

package app.core;

import android.content.Context;

import com.belvetec.ang.dto.ConfigResult;
import com.belvetec.ang.dto.entities.ProfileItem;

/** The proxy core's config for a stored profile, as the core loop starts it (the profile as JSON). */
public final class ConfigGenerator {
    private ConfigGenerator() {
    }

    /** status false with empty content when the guid has no stored profile. */
    public static ConfigResult generate(Context context, String guid) {
        ProfileItem profile = MmkvManager.getProfile(guid);
        if (profile == null) return new ConfigResult(false, "");
        return new ConfigResult(true, JsonHelper.toJsonPretty(profile));
    }
}

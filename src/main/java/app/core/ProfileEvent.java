package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

/** A profile row's action as ProfileActionFunction kind 2 sends it: the profile and the action's name. */
public final class ProfileEvent {
    public final ProfileItem profile;
    public final String action;

    public ProfileEvent(ProfileItem profile, String action) {
        this.profile = profile;
        this.action = action;
    }
}

package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.ServersCache;

/**
 * A server row's action button: hands the row's guid and profile to the list's action. The kind
 * (0 to 5) only tells the buttons apart.
 */
public final class gp2 implements fp1 {
    public final vp1 action;
    public final ServersCache cache;
    public final ProfileItem profile;
    public final int kind;

    public gp2(vp1 action, ServersCache cache, ProfileItem profile, int kind) {
        this.action = action;
        this.cache = cache;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public Object a() {
        action.invoke(cache.getGuid(), profile);
        return r85.a;
    }
}

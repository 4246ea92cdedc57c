/*
 * Deferred action that, when invoked, passes the guid read from serversCache and the stored
 * profileItem to serverSelect.i and returns r85.a.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.ServersCache;

public final class ServerActionRunnable implements ValueSupplier {
    public final int actionId;
    public final ProfileItem profileItem;
    public final vp1 serverSelect;
    public final ServersCache serversCache;

    public ServerActionRunnable(vp1 serverSelect, ServersCache serversCache, ProfileItem profileItem, int i) {
        this.actionId = i;
        this.serverSelect = serverSelect;
        this.serversCache = serversCache;
        this.profileItem = profileItem;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, makes the same call with the same arguments, so the
        // result does not depend on actionId. The guid is read at invoke time, not at
        // construction.
        switch (this.actionId) {
            case 0:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
            case 1:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
            case 2:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
            case 3:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
            case 4:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
            default:
                this.serverSelect.i(this.serversCache.getGuid(), this.profileItem);
                return r85.a;
        }
    }
}

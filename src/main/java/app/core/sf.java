package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

/** A server row's subtitle when its profile has no description. */
public final class sf {
    private sf() {
    }

    /** The profile's address and port, "host:port" ("[host]:port" for an IPv6 address). */
    public static String b(ProfileItem profile) {
        String server = profile.getServer() == null ? "" : profile.getServer();
        String host = server.contains(":") ? "[" + server + "]" : server;
        return host + ":" + (profile.getServerPort() == null ? "" : profile.getServerPort());
    }
}

/*
 * Turns a hysteria2 share link into a ProfileItem: the link is repaired, parsed as a URI and
 * checked for host and port, then the fragment, user info and query fill the profile.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;

/** hysteria2:// and hy2:// links: hysteria2://auth@host:port?sni=...&insecure=1&alpn=...&pinSHA256=...#remarks */
public final class Hysteria2Parser implements LinkFormat {
    public static final Hysteria2Parser INSTANCE = new Hysteria2Parser();

    @Override
    public ProfileItem parse(String link) throws Exception {
        URI uri = new URI(LinkCodec.fixIllegalUrl(link));
        // URI.getPort is -1 when the link names no port, so a link lacking host or port yields
        // null instead of a profile.
        if (CustomConfigScreen.hostOf(uri).isEmpty() || uri.getPort() <= 0) {
            return null;
        }
        ProfileItem profile = ProfileItem.Companion.create(ConfigType.HYSTERIA2);
        String remarks = LinkCodec.urlDecode(uri.getFragment() == null ? "" : uri.getFragment());
        profile.setRemarks(remarks.isEmpty() ? "none" : remarks);
        profile.setServer(CustomConfigScreen.hostOf(uri));
        profile.setServerPort(String.valueOf(uri.getPort()));
        profile.setPassword(uri.getUserInfo());
        LinkedHashMap<String, String> params = QueryParser.parseQuery(uri);
        // Security is always tls; insecure is set only for the exact value "1", so "true" leaves
        // it off.
        profile.setSecurity("tls");
        profile.setSni(params.get("sni"));
        profile.setInsecure("1".equals(params.get("insecure")));
        profile.setAlpn(params.get("alpn"));
        profile.setPinSHA256(params.get("pinSHA256"));
        return profile;
    }
}

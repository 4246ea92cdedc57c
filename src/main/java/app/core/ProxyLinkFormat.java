package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;

/**
 * socks://, socks4:// and socks5:// links: socks://base64(user:pass)@host:port#remarks, or
 * without the credentials. The user goes to method, the password to password.
 */
public final class ProxyLinkFormat implements LinkFormat {
    public static final ProxyLinkFormat INSTANCE = new ProxyLinkFormat();

    @Override
    public ProfileItem parse(String link) throws Exception {
        URI uri = new URI(LinkCodec.fixIllegalUrl(link));
        if (CustomConfigScreen.hostOf(uri).isEmpty() || uri.getPort() <= 0) {
            return null;
        }
        ProfileItem profile = ProfileItem.Companion.create(ConfigType.SOCKS);
        String remarks = LinkCodec.urlDecode(uri.getFragment() == null ? "" : uri.getFragment());
        profile.setRemarks(remarks.isEmpty() ? "none" : remarks);
        profile.setServer(CustomConfigScreen.hostOf(uri));
        profile.setServerPort(String.valueOf(uri.getPort()));
        String userInfo = uri.getUserInfo();
        if (userInfo != null && !userInfo.isEmpty()) {
            // Base64 "user:pass", or the pair in plain text.
            String credentials = userInfo.contains(":") ? userInfo : LinkCodec.decode(userInfo);
            int colon = credentials.indexOf(':');
            profile.setMethod(colon < 0 ? credentials : credentials.substring(0, colon));
            profile.setPassword(colon < 0 ? null : credentials.substring(colon + 1));
        }
        return profile;
    }
}

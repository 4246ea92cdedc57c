package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;

/** Reads wireguard:// links; a link without parameters gives null. ProfileImporter runs this for the receiver. */
public final class WireguardFormat implements LinkFormat {
    /**
     * parse keeps no state in fields, so this one shared instance can serve every call.
     */
    public static final WireguardFormat INSTANCE = new WireguardFormat();

    @Override
    public ProfileItem parse(String wireguardLink) throws Exception {
        ProfileItem result = null;
        // The profile is built before the query check and is simply dropped when parse returns
        // null.
        ProfileItem profileWireguard = ProfileItem.Companion.create(ConfigType.WIREGUARD);
        String wireguardLinkDecoded = LinkCodec.fixIllegalUrl(wireguardLink);
        URI wireguardUri = new URI(wireguardLinkDecoded);
        // The raw query is the undecoded text after '?'; a link ending in a bare '?' gives an
        // empty string and so also yields null.
        String wireguardQuery = wireguardUri.getRawQuery();
        // As with VLESS, a link with no query string yields null.
        if (!(wireguardQuery == null || wireguardQuery.length() == 0)) {
            // The lookups below use these exact keys, so a parameter spelled any other way counts
            // as absent and takes its default.
            LinkedHashMap wireguardParams = QueryParser.parseQuery(wireguardUri);
            String wireguardFragment = wireguardUri.getFragment();
            if (wireguardFragment == null) {
                wireguardFragment = "";
            }
            String wireguardRemarks = LinkCodec.urlDecode(wireguardFragment);
            // An absent or empty fragment leaves the remarks as "none".
            if (!(wireguardRemarks.length() != 0)) {
                wireguardRemarks = "none";
            }
            profileWireguard.setRemarks(wireguardRemarks);
            String wireguardHost = CustomConfigScreen.hostOf(wireguardUri);
            profileWireguard.setServer(wireguardHost);
            // URI.getPort returns -1 when the link names no port, so the stored port is then the
            // string "-1".
            profileWireguard.setServerPort(String.valueOf(wireguardUri.getPort()));
            String wireguardSecret = wireguardUri.getUserInfo();
            // Missing user info becomes an empty secret key, not null.
            if (wireguardSecret == null) {
                wireguardSecret = "";
            }
            profileWireguard.setSecretKey(wireguardSecret);
            // Absent parameters fall back to the defaults below.
            String wireguardAddress = (String) wireguardParams.get("address");
            if (wireguardAddress == null) {
                wireguardAddress = "172.16.0.2/32";
            }
            profileWireguard.setLocalAddress(wireguardAddress);
            String wireguardPublicKey = (String) wireguardParams.get("publickey");
            if (wireguardPublicKey == null) {
                wireguardPublicKey = "";
            }
            profileWireguard.setPublicKey(wireguardPublicKey);
            String wireguardPreshared = (String) wireguardParams.get("presharedkey");
            // The preshared key stays null when absent, and only a present value
            // is URL-decoded.
            profileWireguard.setPreSharedKey(wireguardPreshared != null ? UrlUtils.decode(wireguardPreshared) : null);
            String wireguardMtu = (String) wireguardParams.get("mtu");
            if (wireguardMtu == null) {
                wireguardMtu = "1420";
            }
            profileWireguard.setMtu(LinkCodec.parseInt(0, wireguardMtu));
            String wireguardReserved = (String) wireguardParams.get("reserved");
            if (wireguardReserved == null) {
                wireguardReserved = "0,0,0";
            }
            profileWireguard.setReserved(wireguardReserved);
            result = profileWireguard;
        }
        return result;
    }
}

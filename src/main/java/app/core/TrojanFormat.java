package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;

/** Reads trojan:// links. ProfileImporter runs this for the receiver. */
public final class TrojanFormat implements LinkFormat {
    public static final TrojanFormat INSTANCE = new TrojanFormat();

    @Override
    public ProfileItem parse(String trojanLink) throws Exception {
        ProfileItem profileTrojan = ProfileItem.Companion.create(ConfigType.TROJAN);
        String trojanLinkDecoded = LinkCodec.fixIllegalUrl(trojanLink);
        URI trojanUri = new URI(trojanLinkDecoded);
        String trojanFragment = trojanUri.getFragment();
        if (trojanFragment == null) {
            trojanFragment = "";
        }
        String trojanRemarks = LinkCodec.urlDecode(trojanFragment);
        // An absent or empty fragment ends up as the remark "none".
        if (!(trojanRemarks.length() != 0)) {
            trojanRemarks = "none";
        }
        profileTrojan.setRemarks(trojanRemarks);
        String trojanHost = CustomConfigScreen.hostOf(trojanUri);
        profileTrojan.setServer(trojanHost);
        // URI.getPort gives -1 when the link names no port, so the stored port is then "-1".
        profileTrojan.setServerPort(String.valueOf(trojanUri.getPort()));
        // getUserInfo is the decoded text before the @, or null when the link has none.
        profileTrojan.setPassword(trojanUri.getUserInfo());
        String trojanQuery = trojanUri.getRawQuery();
        // A link without parameters gets tcp, tls and insecure off.
        if (trojanQuery == null || trojanQuery.length() == 0) {
            profileTrojan.setNetwork("tcp");
            profileTrojan.setSecurity("tls");
            profileTrojan.setInsecure(Boolean.FALSE);
        } else {
            // applyParams sets the profile from these parameters before the security line below
            // overrides that one field.
            LinkedHashMap trojanParams = QueryParser.parseQuery(trojanUri);
            QueryParser.applyParams(profileTrojan, trojanParams);
            // Security is set after applyParams, so this value, or "tls" when
            // absent, is the one kept.
            String trojanSecurity = (String) trojanParams.get("security");
            if (trojanSecurity == null) {
                trojanSecurity = "tls";
            }
            profileTrojan.setSecurity(trojanSecurity);
        }
        return profileTrojan;
    }
}

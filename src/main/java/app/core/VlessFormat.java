package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;

/** Reads vless:// links; a link without parameters gives null. ProfileImporter runs this for the receiver. */
public final class VlessFormat implements LinkFormat {
    public static final VlessFormat INSTANCE = new VlessFormat();

    @Override
    public ProfileItem parse(String vlessLink) throws Exception {
        ProfileItem result = null;
        ProfileItem profileVless = ProfileItem.Companion.create(ConfigType.VLESS);
        String vlessLinkDecoded = LinkCodec.fixIllegalUrl(vlessLink);
        URI vlessUri = new URI(vlessLinkDecoded);
        String vlessQuery = vlessUri.getRawQuery();
        if (!(vlessQuery == null || vlessQuery.length() == 0)) {
            LinkedHashMap vlessParams = QueryParser.parseQuery(vlessUri);
            String vlessFragment = vlessUri.getFragment();
            if (vlessFragment == null) {
                vlessFragment = "";
            }
            String vlessRemarks = LinkCodec.urlDecode(vlessFragment);
            // An empty or absent fragment leaves the remarks as "none".
            if (!(vlessRemarks.length() != 0)) {
                vlessRemarks = "none";
            }
            profileVless.setRemarks(vlessRemarks);
            String vlessHost = CustomConfigScreen.hostOf(vlessUri);
            profileVless.setServer(vlessHost);
            // URI.getPort gives -1 when the link has no port, and that is stored as "-1".
            profileVless.setServerPort(String.valueOf(vlessUri.getPort()));
            profileVless.setPassword(vlessUri.getUserInfo());
            String vlessEncryption = (String) vlessParams.get("encryption");
            if (vlessEncryption == null) {
                vlessEncryption = "none";
            }
            profileVless.setMethod(vlessEncryption);
            QueryParser.applyParams(profileVless, vlessParams);
            result = profileVless;
        }
        return result;
    }
}

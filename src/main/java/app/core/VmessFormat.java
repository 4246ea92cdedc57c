package app.core;

import android.text.TextUtils;

import com.belvetec.ang.dto.VmessQRCode;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/** Reads vmess:// links, in URI form or as base64 VmessQRCode JSON. ProfileImporter runs this for the receiver. */
public final class VmessFormat implements LinkFormat {
    public static final VmessFormat INSTANCE = new VmessFormat();

    @Override
    public ProfileItem parse(String token) throws Exception {
        ProfileItem result = null;
        NetworkUtils logger = NetworkUtils.logger;
        // Both separators must sit past index 0, so a link with only one of them, or none, falls
        // through to the base64 form.
        boolean complex = StringUtils.indexOf(token, '?', 0, 6) > 0 && StringUtils.indexOf(token, '&', 0, 6) > 0;
        if (complex) {
            ProfileItem profileVmess = ProfileItem.Companion.create(ConfigType.VMESS);
            String link = LinkCodec.fixIllegalUrl(token);
            URI uriVmess = new URI(link);
            String rawQueryVmess = uriVmess.getRawQuery();
            // As in the VLESS reader, a URI-form link that has no query gives null instead of
            // going on to the base64 form.
            if (!(rawQueryVmess == null || rawQueryVmess.length() == 0)) {
                LinkedHashMap queryMap = QueryParser.parseQuery(uriVmess);
                String fragment = uriVmess.getFragment();
                if (fragment == null) {
                    fragment = "";
                }
                String remarks = LinkCodec.urlDecode(fragment);
                if (!(remarks.length() != 0)) {
                    remarks = "none";
                }
                profileVmess.setRemarks(remarks);
                String host = CustomConfigScreen.hostOf(uriVmess);
                profileVmess.setServer(host);
                profileVmess.setServerPort(String.valueOf(uriVmess.getPort()));
                profileVmess.setPassword(uriVmess.getUserInfo());
                // The URI form carries no cipher field, so the method is always "auto" before the
                // query parameters are applied.
                profileVmess.setMethod("auto");
                QueryParser.applyParams(profileVmess, queryMap);
                result = profileVmess;
            }
            return result;
        }
        ProfileItem vmessProfile = ProfileItem.Companion.create(ConfigType.VMESS);
        String base64Payload = StringSearch.replacePrefix(token, "vmess://", "");
        String json2 = LinkCodec.decode(base64Payload);
        // An empty decode result is logged and treated as a failed link.
        if (TextUtils.isEmpty(json2)) {
            logger.log(5, "com.quietstorm.ng", "Toast decoding failed", null);
            return null;
        }
        VmessQRCode vmessQr = (VmessQRCode) JsonHelper.gson.fromJsonSafe(json2, VmessQRCode.class);
        if (vmessQr == null) {
            return null;
        }
        // The address, port, id and network must all be non-empty; otherwise the link is logged as
        // an incorrect protocol and gives null.
        if (!TextUtils.isEmpty(vmessQr.getAdd()) && !TextUtils.isEmpty(vmessQr.getPort()) && !TextUtils.isEmpty(vmessQr.getId()) && !TextUtils.isEmpty(vmessQr.getNet())) {
            vmessProfile.setRemarks(vmessQr.getPs());
            vmessProfile.setServer(vmessQr.getAdd());
            vmessProfile.setServerPort(vmessQr.getPort());
            vmessProfile.setPassword(vmessQr.getId());
            vmessProfile.setMethod(!TextUtils.isEmpty(vmessQr.getScy()) ? vmessQr.getScy() : "auto");
            vmessProfile.setNetwork(vmessQr.getNet());
            String net = vmessProfile.getNetwork();
            if (net == null || net.length() == 0) {
                vmessProfile.setNetwork("tcp");
            }
            vmessProfile.setHeaderType(vmessQr.getType());
            vmessProfile.setHost(vmessQr.getHost());
            vmessProfile.setPath(vmessQr.getPath());
            String networkValue = vmessProfile.getNetwork();
            // The parsed network decides how the JSON fields are reused. For ordinal 7, type, path
            // and host also become the mode, service name and authority. For ordinal 1, path also
            // becomes the seed. Other networks keep only the header type, host and path set above.
            switch (ProfileStore.parseNetwork(networkValue).ordinal()) {
                case 7:
                    vmessProfile.setMode(vmessQr.getType());
                    vmessProfile.setServiceName(vmessQr.getPath());
                    vmessProfile.setAuthority(vmessQr.getHost());
                    break;
                case 1:
                    vmessProfile.setSeed(vmessQr.getPath());
                    break;
                default:
                    break;
            }
            vmessProfile.setSecurity(vmessQr.getTls());
            vmessProfile.setSni(vmessQr.getSni());
            vmessProfile.setFingerPrint(vmessQr.getFp());
            vmessProfile.setAlpn(vmessQr.getAlpn());
            vmessProfile.setCipherSuites(vmessQr.getCs());
            String allowInsecure = vmessQr.getInsecure();
            // Only the string "1" enables insecure mode; "0", null or any other value leaves it
            // false.
            boolean allowValue = Intrinsics.areEqual(allowInsecure, "1") ? true : Intrinsics.areEqual(allowInsecure, "0") ? false : false;
            vmessProfile.setInsecure(allowValue);
            vmessProfile.setVerifyPeerCertByName(vmessQr.getVcn());
            vmessProfile.setPinnedCA256(vmessQr.getPcs());
            result = vmessProfile;
            return result;
        }
        logger.log(5, "com.quietstorm.ng", "Toast incorrect protocol", null);
        return null;
    }
}

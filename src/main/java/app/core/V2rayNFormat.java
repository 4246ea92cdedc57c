package app.core;

import com.belvetec.ang.dto.V2rayNShareItem;
import com.belvetec.ang.dto.entities.ProfileItem;

/** Reads v2rayn:// links, a base64 V2rayNShareItem JSON; a failure gives null. ProfileImporter runs this for the receiver. */
public final class V2rayNFormat implements LinkFormat {
    public static final V2rayNFormat INSTANCE = new V2rayNFormat();

    @Override
    public ProfileItem parse(String token) throws Exception {
        ProfileItem result = null;
        // A failure anywhere in decoding or mapping is logged, and the result
        // stays null instead of throwing.
        try {
            String payload = StringUtils.substringAfterLast(token, '/', token);
            String json = LinkCodec.decode(payload);
            V2rayNShareItem vmess = (V2rayNShareItem) JsonHelper.gson.fromJsonSafe(json, V2rayNShareItem.class);
            // Unparseable JSON gives a null item and therefore a null result.
            if (vmess != null) {
                result = vmess.toProfileItem();
            }
        } catch (Exception e) {
            NetworkUtils.logger.log(6, "com.quietstorm.ng", "Failed to parse V2rayN format", e);
        }
        return result;
    }
}

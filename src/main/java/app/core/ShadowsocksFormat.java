package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads ss:// links, in URI (SIP002) form or the legacy base64 form. ProfileImporter runs this for the receiver. */
public final class ShadowsocksFormat implements LinkFormat {
    public static final ShadowsocksFormat INSTANCE = new ShadowsocksFormat();

    @Override
    public ProfileItem parse(String token) throws Exception {
        ProfileItem profile = null;
        ProfileItem profileSs = ProfileItem.Companion.create(ConfigType.SHADOWSOCKS);
        String shadowsocksLink = LinkCodec.fixIllegalUrl(token);
        URI uri = new URI(shadowsocksLink);
        String userInfo;
        if (CustomConfigScreen.hostOf(uri).length() != 0 && uri.getPort() > 0
                && (userInfo = uri.getUserInfo()) != null && userInfo.length() != 0) {
            String hash = uri.getFragment();
            if (hash == null) {
                hash = "";
            }
            String legacyRemark = LinkCodec.urlDecode(hash);
            // An absent or empty fragment gives the remark "none".
            if (!(legacyRemark.length() != 0)) {
                legacyRemark = "none";
            }
            profileSs.setRemarks(legacyRemark);
            String host2 = CustomConfigScreen.hostOf(uri);
            profileSs.setServer(host2);
            profileSs.setServerPort(String.valueOf(uri.getPort()));
            String start = uri.getUserInfo();
            start.getClass();
            // Plain "method:password" user info, otherwise base64 encoded.
            List credentials = start.contains(":") ? StringUtils.split(uri.getUserInfo(), new String[]{":"}, 2) : StringUtils.split(LinkCodec.decode(uri.getUserInfo()), new String[]{":"}, 2);
            // If the user info does not split into exactly two parts, method and password stay
            // unset, but the profile is still returned.
            if (credentials.size() == 2) {
                profileSs.setMethod((String) ListUtils.first(credentials));
                profileSs.setPassword((String) ListUtils.last(credentials));
            }

            String rawQuery = uri.getRawQuery();
            if (!(rawQuery == null || rawQuery.length() == 0)) {
                LinkedHashMap params = QueryParser.parseQuery(uri);
                String pluginValue = (String) params.get("plugin");
                // Only plugins holding "obfs=http" are read. Any other
                // plugin leaves network, header, host and path unset.
                if (pluginValue != null && pluginValue.contains("obfs=http")) {
                    HashMap pluginParams = new HashMap<>();
                    String plugin = (String) params.get("plugin");
                    // The plugin value is split on ";" and each part on "="; only parts that form
                    // one key and one value are kept. For example,
                    // "obfs-local;obfs=http;obfs-host=example.com" keeps obfs and obfs-host and
                    // drops "obfs-local".
                    List pluginParts = plugin != null ? StringUtils.split(plugin, new String[]{";"}, 6) : EmptyLists.INSTANCE;
                    for (Object part : pluginParts) {
                        List pair = StringUtils.split((String) part, new String[]{"="}, 6);
                        if (pair.size() == 2) {
                            pluginParams.put(ListUtils.first(pair), ListUtils.last(pair));
                        }
                    }
                    profileSs.setNetwork("tcp");
                    profileSs.setHeaderType("http");
                    profileSs.setHost((String) pluginParams.get("obfs-host"));
                    profileSs.setPath((String) pluginParams.get("path"));
                }
            }
        } else {
            // A null here sends the link on to the legacy parser below.
            profileSs = null;
        }

        if (profileSs != null) {
            return profileSs;
        }

        // Legacy form: ss://base64(method:password)@host:port#remarks
        ProfileItem legacyProfile = ProfileItem.Companion.create(ConfigType.SHADOWSOCKS);
        String legacyBody = StringSearch.replacePrefix(token, "ss://", "");
        // The check uses > 0, so a "#" at the very start of the body is not read as remarks.
        int fragmentIndex = StringUtils.indexOf(legacyBody, "#", 0, false, 6);
        if (fragmentIndex > 0) {
            try {
                String encodedFragment = legacyBody.substring(fragmentIndex + 1, legacyBody.length());
                legacyProfile.setRemarks(LinkCodec.urlDecode(encodedFragment));
            } catch (Exception e) {
                // If decoding fails, the failure is logged at level 6 and the remarks stay unset;
                // the fragment is still cut off below.
                NetworkUtils.logger.log(6, "com.quietstorm.ng", "Failed to decode remarks in SS legacy URL", e);
            }
            legacyBody = legacyBody.substring(0, fragmentIndex);
        }
        int credentialIndex = StringUtils.indexOf(legacyBody, "@", 0, false, 6);
        // Only the part before "@" is base64-decoded and then joined to the untouched "@host:port"
        // tail. A body without "@" is decoded whole.
        String legacyLineBody = credentialIndex > 0 ? LinkCodec.decode(legacyBody.substring(0, credentialIndex)).concat(legacyBody.substring(credentialIndex, legacyBody.length())) : LinkCodec.decode(legacyBody);
        // The method group is lazy and stops at the first ":". The password group is greedy and
        // runs to the last "@". For example, "aes-128-gcm:p@ss@[::1]:8388/" gives method
        // aes-128-gcm, password p@ss, server [::1] and port 8388.
        Pattern ssPattern = Pattern.compile("^(.+?):(.*)@(.+?):(\\d+?)/?$");
        ssPattern.getClass();
        Matcher ssMatcher = ssPattern.matcher(legacyLineBody);
        ssMatcher.getClass();
        MatchResultImpl ssResult = ssMatcher.matches() ? new MatchResultImpl(ssMatcher, legacyLineBody) : null;
        if (ssResult != null) {
            String server = (String) ((RegexGroupList) ssResult.getGroups()).get(3);
            // Square brackets are stripped, so an IPv6 host such as [::1] is stored as ::1.
            legacyProfile.setServer(server.replace("[", "").replace("]", ""));
            legacyProfile.setServerPort((String) ((RegexGroupList) ssResult.getGroups()).get(4));
            legacyProfile.setPassword((String) ((RegexGroupList) ssResult.getGroups()).get(2));
            String method = (String) ((RegexGroupList) ssResult.getGroups()).get(1);
            // Locale.ROOT keeps the lowercasing the same on every device locale. The URI branch
            // keeps the method's case as given.
            String lowerCase = method.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            legacyProfile.setMethod(lowerCase);
            profile = legacyProfile;
        }
        return profile;
    }
}

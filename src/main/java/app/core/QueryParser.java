/*
 * Moves link parameters between URIs and profiles. parseQuery decodes a URI's raw query into an
 * ordered map, and applyParams copies known keys onto the profile's transport and TLS setters.
 * buildQuery writes those same keys back after any leading entries the caller supplies, so a
 * profile read from a link and written again keeps its fields.
 */
package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query part of a share link: read into a map, laid onto a profile's transport and TLS
 * fields, and written back from a profile.
 */
public final class QueryParser {
    private QueryParser() {
    }

    /** The link's query as decoded name/value pairs, in link order; a name without '=' maps to "". */
    public static LinkedHashMap<String, String> parseQuery(URI uri) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The raw query keeps its %-escapes, so an encoded '&' or '=' inside a value does not
        // split a pair; each part is decoded separately below.
        String raw = uri.getRawQuery();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' separates, so in "a=b=c" the name is "a" and the value "b=c". A
            // repeated name keeps its last value, at the position of its first occurrence.
            String name = eq < 0 ? pair : pair.substring(0, eq);
            params.put(LinkCodec.urlDecode(name), eq < 0 ? "" : LinkCodec.urlDecode(pair.substring(eq + 1)));
        }
        return params;
    }

    /** Sets the transport (type, default tcp) and TLS fields of the profile from the link's parameters. */
    public static void applyParams(ProfileItem profile, Map<String, String> params) {
        String network = params.get("type");
        // A missing or empty type becomes tcp; the other fields are set straight from the map, and
        // are null where the key is absent.
        profile.setNetwork(network == null || network.isEmpty() ? "tcp" : network);
        profile.setHeaderType(params.get("headerType"));
        profile.setHost(params.get("host"));
        profile.setPath(params.get("path"));
        profile.setSeed(params.get("seed"));
        profile.setQuicSecurity(params.get("quicSecurity"));
        profile.setQuicKey(params.get("key"));
        profile.setMode(params.get("mode"));
        profile.setServiceName(params.get("serviceName"));
        profile.setAuthority(params.get("authority"));
        profile.setXhttpExtra(params.get("extra"));
        profile.setSecurity(params.get("security"));
        profile.setSni(params.get("sni"));
        profile.setFingerPrint(params.get("fp"));
        profile.setAlpn(params.get("alpn"));
        String insecure = params.get("allowInsecure");
        // Only "1" or "true" in exact case turn insecure on; "TRUE", "0" or an absent key give
        // false.
        profile.setInsecure("1".equals(insecure) || "true".equals(insecure));
        profile.setPublicKey(params.get("pbk"));
        profile.setShortId(params.get("sid"));
    }

    /** The parameters applyParams reads, written from the profile (unset fields left out), each percent-encoded. */
    public static String buildQuery(ProfileItem profile, Map<String, String> first) {
        // Entries of first come first in the output; a key in first that is also set below is
        // overwritten in place and keeps its position.
        LinkedHashMap<String, String> params = new LinkedHashMap<>(first);
        params.put("type", profile.getNetwork());
        params.put("headerType", profile.getHeaderType());
        params.put("host", profile.getHost());
        params.put("path", profile.getPath());
        params.put("seed", profile.getSeed());
        params.put("quicSecurity", profile.getQuicSecurity());
        params.put("key", profile.getQuicKey());
        params.put("mode", profile.getMode());
        params.put("serviceName", profile.getServiceName());
        params.put("authority", profile.getAuthority());
        params.put("extra", profile.getXhttpExtra());
        params.put("security", profile.getSecurity());
        params.put("sni", profile.getSni());
        params.put("fp", profile.getFingerPrint());
        params.put("alpn", profile.getAlpn());
        // Insecure is written as "1" only when it is true; false or null leaves the key out.
        params.put("allowInsecure", Boolean.TRUE.equals(profile.getInsecure()) ? "1" : null);
        params.put("pbk", profile.getPublicKey());
        params.put("sid", profile.getShortId());
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null values are skipped, so unset fields vanish from the query, and '&' is added
            // only before the second and later pairs.
            if (param.getValue() != null) {
                query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(LinkCodec.urlEncode(param.getValue()));
            }
        }
        return query.toString();
    }
}

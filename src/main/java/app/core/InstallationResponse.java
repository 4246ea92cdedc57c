/*
 * Immutable value object holding an installation reply: uri, fid, refresh token, auth token and an
 * int response code. equals, hashCode and toString all compare or print every field. A response
 * code of 0 counts as unset, and each method handles 0 separately because the ObjectUtils helpers
 * they call throw on 0.
 */
package app.core;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    /**
     * 0 means unset; toString names 1 as OK and 2 as BAD_CONFIG.
     */
    public final int responseCode;

    public InstallationResponse(String str, String str2, String str3, AuthToken authToken, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = i;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof InstallationResponse) {
                InstallationResponse installationResponse = (InstallationResponse) obj;
                String str = installationResponse.uri;
                String str2 = this.uri;
                // String and token fields are compared null-safely, so two null values count as
                // equal.
                if (str2 == null ? str == null : str2.equals(str)) {
                    String str3 = installationResponse.fid;
                    String str4 = this.fid;
                    if (str4 == null ? str3 == null : str4.equals(str3)) {
                        String str5 = installationResponse.refreshToken;
                        String str6 = this.refreshToken;
                        if (str6 == null ? str5 == null : str6.equals(str5)) {
                            AuthToken authToken = installationResponse.authToken;
                            AuthToken authToken2 = this.authToken;
                            if (authToken2 == null ? authToken == null : authToken2.equals(authToken)) {
                                int i = installationResponse.responseCode;
                                int i2 = this.responseCode;
                                // Zero is checked directly because equalsEnum throws when its
                                // first argument is 0. A non-zero code against a 0 code reaches
                                // equalsEnum and returns false.
                                if (i2 == 0) {
                                    if (i == 0) {
                                        return true;
                                    }
                                } else if (ObjectUtils.equalsEnum(i2, i)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.uri;
        // Each field is XORed in and multiplied by 1000003, and a null field contributes 0.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.fid;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int hashCode4 = (hashCode3 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int i = this.responseCode;
        // The code contributes code minus 1 (2 gives 1), and 0 is kept out of toZeroBased, which
        // would throw. Codes 0 and 1 both contribute 0.
        return (i != 0 ? ObjectUtils.toZeroBased(i) : 0) ^ hashCode4;
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // A zero or unknown code prints as the text null.
        switch (i) {
            case 1:
                str = "OK";
                break;
            case 2:
                str = "BAD_CONFIG";
                break;
            default:
                str = "null";
                break;
        }
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}

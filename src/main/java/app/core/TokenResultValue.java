/*
 * Immutable token result with value equality over the token and both timestamps.
 */
package app.core;

public final class TokenResultValue {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * The parameter order is expiration, token, creation, which differs from the field order, so
     * callers must pass the timestamps in exactly these positions.
     */
    public TokenResultValue(long j, String str, long j2) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.tokenCreationTimestamp = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResultValue) {
            TokenResultValue installationTokenResult = (TokenResultValue) obj;
            // The token is compared with equals, so a null token in this object makes equals
            // throw.
            if (this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in with the 1000003 multiplier. Each long is folded to an int by
        // XORing its high and low 32 bits, the same as Long.hashCode; for example, 0x1_00000002
        // folds to 1 ^ 2 = 3.
        int iHashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        return ((iHashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2));
    }

    @Override
    public final String toString() {
        // The string is labelled InstallationTokenResult, not the class name; appendLongAndText
        // adds the creation timestamp and the closing brace.
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=").append(this.token)
                .append(", tokenExpirationTimestamp=").append(this.tokenExpirationTimestamp).append(", tokenCreationTimestamp=");
        return ProfileTextUtil.appendLongAndText(this.tokenCreationTimestamp, "}", builder);
    }
}

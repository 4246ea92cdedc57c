/*
 * A mutable builder for RegistrationData. Callers set the public fields and mark each of the two
 * long values as set in presentFlags, bit 1 for expiresInSecs and bit 2 for
 * tokenCreationEpochInSecs. build succeeds only when both bits are set and registrationStatus is
 * non-zero. Otherwise it lists what is missing through ErrorReporter.
 */
package app.core;

public final class RegistrationBuilder {
    /**
     * Assigning a long field does not set its bit, so the caller must also update this mask.
     */
    public byte presentFlags;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String token;
    public String refreshToken;
    public String userId;
    public int registrationStatus;  // 0 means unset
    public String errorMessage;

    public RegistrationBuilder() {
    }

    /**
     * Builds the {@link RegistrationData} instance, or reports the missing required properties.
     */
    public final RegistrationData build() {
        // The mask must equal 3 exactly. Token, refresh token, user id and error message are not
        // checked and may be null.
        if (presentFlags == 3 && registrationStatus != 0) {
            return new RegistrationData(
                    token,
                    registrationStatus,
                    refreshToken,
                    userId,
                    expiresInSecs,
                    tokenCreationEpochInSecs,
                    errorMessage
            );
        }
        // Example: presentFlags 1 with registrationStatus 0 yields " registrationStatus
        // tokenCreationEpochInSecs". If reportMissing returns, build returns null.
        StringBuilder missing = new StringBuilder();
        if (registrationStatus == 0) missing.append(" registrationStatus");
        if ((presentFlags & 1) == 0) missing.append(" expiresInSecs");
        if ((presentFlags & 2) == 0) missing.append(" tokenCreationEpochInSecs");
        ErrorReporter.reportMissing(missing, "Missing required properties:");
        return null;
    }
}

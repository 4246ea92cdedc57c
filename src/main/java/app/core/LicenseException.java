package app.core;

/**
 * A licence server refusal as a Failure: the server's error code, its known explanation (null for
 * unknown codes), the fallback Telegram URL the server sent, and the message to show.
 */
public final class LicenseException extends RuntimeException {
    public final String code;
    public final LicenseInfo detail;
    public final String extra;

    public LicenseException(String code, LicenseInfo detail, String extra, String message) {
        super(message);
        this.code = code;
        this.detail = detail;
        this.extra = extra;
    }
}

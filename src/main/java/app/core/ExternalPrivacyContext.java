/*
 * Value wrapper around a PrivacyRequestContext, with equality and hashing taken from that request.
 */
package app.core;

public final class ExternalPrivacyContext extends PrivacyContextBase {
    public final PrivacyRequestContext prequest;

    public ExternalPrivacyContext(PrivacyRequestContext requestContext) {
        this.prequest = requestContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivacyContextBase)) {
            return false;
        }
        return this.prequest.equals(((ExternalPrivacyContext) ((PrivacyContextBase) obj)).prequest);
    }

    @Override
    public final int hashCode() {
        // XORs the request's hash with the constant 1000003, so equal requests give equal hashes.
        return this.prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}

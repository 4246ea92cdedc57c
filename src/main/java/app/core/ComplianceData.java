/*
 * Immutable holder of an external privacy context, whose equality, hash and text are built from
 * that context plus the fixed EVENT_OVERRIDE product-id origin.
 */
package app.core;

public final class ComplianceData extends ComplianceBase {
    public final ExternalPrivacyContext privacyContext;

    public ComplianceData(ExternalPrivacyContext externalPrivacyContext) {
        super();
        this.privacyContext = externalPrivacyContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceBase) {
            ComplianceData cfd = (ComplianceData) ((ComplianceBase) obj);
            return this.privacyContext.equals(cfd.privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 1000003 multiply-and-xor pattern: the context hash is mixed first,
        // then the constant origin's hash, so equal contexts give equal hashes.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}

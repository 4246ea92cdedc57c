/*
 * Stateless singleton encoder that writes a compliance record as two named fields: its privacy
 * context and a fixed product-id origin.
 */
package app.core;

import java.io.IOException;

public final class PrivacyContextEncoder implements ValueEncoder {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
    public static final FieldKey privacyContextKey = FieldKey.of("privacyContext");
    public static final FieldKey productIdOriginKey = FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ComplianceInfo complianceData = (ComplianceInfo) obj;
        EncoderContext objectEncoderContext2 = (EncoderContext) objectEncoderContext;
        // The cast requires a ComplianceInfoValue; any other ComplianceInfo implementation throws
        // ClassCastException here.
        PrivacyContext privacyContext = ((ComplianceInfoValue) complianceData).privacyContext;
        objectEncoderContext2.add(privacyContextKey, privacyContext);
        // The origin is always EVENT_OVERRIDE, whatever the input holds.
        objectEncoderContext2.add(productIdOriginKey, ProductOrigin.EVENT_OVERRIDE);
    }
}

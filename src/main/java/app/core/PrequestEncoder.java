/*
 * Encodes PrequestData by writing its prequest under the "prequest" field descriptor; INSTANCE is
 * the shared encoder.
 */
package app.core;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST_KEY = FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PrequestData prequestData = (PrequestData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The data must be a PrivacyContextImpl; any other PrequestData fails with
        // ClassCastException.
        Prequest prequest = ((PrivacyContextImpl) prequestData).prequest;
        objectEncoderContext.add(PREQUEST_KEY, prequest);
    }
}

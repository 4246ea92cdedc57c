/*
 * Singleton encoder that writes a log batch as a single field, logRequest, holding the batch's
 * list of requests.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey logRequestKey = FieldKey.of("logRequest");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        LogBatch batch = (LogBatch) value;
        EncoderContext context = (EncoderContext) target;
        // The cast to LogBatchData throws ClassCastException for any other LogBatch type.
        ArrayList logRequests = ((LogBatchData) batch).logRequests;
        context.add(logRequestKey, logRequests);
    }
}

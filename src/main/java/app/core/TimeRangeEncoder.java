/*
 * Writes a TimeRange through a FieldWriter as two tagged fields, startMs with tag 1 and endMs with
 * tag 2. The field descriptors are built once in the static block and shared by the single
 * INSTANCE.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ValueEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final EncodedField startMsField;
    public static final EncodedField endMsField;

    static {
        HashMap singletonMap = AnnotationMaps.singletonMap(FieldTag.class, new FieldTagValue(1));
        startMsField = new EncodedField("startMs", AnnotationMaps.unmodifiableCopy(singletonMap));
        HashMap singletonMap2 = AnnotationMaps.singletonMap(FieldTag.class, new FieldTagValue(2));
        endMsField = new EncodedField("endMs", AnnotationMaps.unmodifiableCopy(singletonMap2));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) throws IOException {
        // Both arguments are cast unchecked, so a wrong type throws ClassCastException; the start
        // field is written before the end field.
        TimeRange range = (TimeRange) obj;
        FieldWriter writer = (FieldWriter) obj2;
        writer.add(startMsField, range.startMs);
        writer.add(endMsField, range.endMs);
    }
}

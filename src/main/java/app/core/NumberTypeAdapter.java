/*
 * JSON adapter for numbers. write emits the value as a number. read accepts tokens whose
 * zero-based ordinal is 5 or 6, consumes ordinal 8 as null, and throws
 * CorruptConfigurationException for any other token. The actual parsing goes to
 * ViaProxyDatabase.read with this adapter's type code.
 */
package app.core;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public static final NumberFactory FACTORY;
    public final int type;

    static {
        NumberTypeAdapter numberTypeAdapter = new NumberTypeAdapter(2);
        // The shared FACTORY wraps an adapter whose type is 2.
        FACTORY = new NumberFactory(numberTypeAdapter, 0);
    }

    public NumberTypeAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // The cast means a value that is not a Number throws ClassCastException.
        out.value((Number) value);
    }

    @Override
    public final Object read(JsonReader in) throws InstallationIOException {
        int token = in.peek();
        int tokenOrdinal = ObjectUtils.toZeroBased(token);
        if (tokenOrdinal != 5 && tokenOrdinal != 6) {
            if (tokenOrdinal == 8) {
                in.skipValue();
                return null;
            }
            throw new CorruptConfigurationException("Expecting number, got: " + ProfileTextUtil.tokenTypeName(token) + "; at path " + in.locationString(false));
        }
        return ViaProxyDatabase.read(this.type, in);
    }
}

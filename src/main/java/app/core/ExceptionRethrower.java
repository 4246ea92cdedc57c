/*
 * A field encoder that refuses every value: encode always throws the error EncoderErrors builds
 * for the given object.
 */
package app.core;

public final class ExceptionRethrower implements FieldEncoder {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        FieldKey.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncoderErrors.notEncodable(obj);
    }
}

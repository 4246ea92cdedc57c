package app.core;

/** Decoding of a base64-wrapped list of links, under the name the add-config import calls. */
public final class ConfigDecoder {
    private ConfigDecoder() {
    }

    /** Same as LinkCodec.decode. */
    public static String decode(String text) {
        return LinkCodec.decode(text);
    }
}

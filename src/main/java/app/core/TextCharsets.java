package app.core;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The Kotlin stdlib's {@code Charsets}; DEFAULT is UTF-8, Kotlin's default for text I/O. */
public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}

package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as two lower-case hex digits, for joining digests and random ids. kind tells
 * the call sites apart; every kind formats the same way.
 */
public final class ByteFormatter implements Function1<Byte, CharSequence> {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Byte b) {
        return String.format("%02x", b & 0xff);
    }
}

package app.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** The lines of a reader as a sequence (Kotlin's {@code BufferedReader.lineSequence()}); kind 2 is the only one called. */
public final class ReaderLineSupplier implements Sequence {
    public final int kind;
    public final Closeable reader;

    public ReaderLineSupplier(int kind, Closeable reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return TextStreamsKt.lineSequence((BufferedReader) reader).iterator();
    }
}

package app.core;

import java.util.Iterator;

import kotlin.text.StringsKt;

/** The lines of a text (Kotlin's {@code CharSequence.lineSequence()}), one by one. */
public final class StringLineIterator implements Iterator {
    public final Iterator lines;

    public StringLineIterator(CharSequence text) {
        this.lines = StringsKt.lineSequence(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public Object next() {
        return lines.next();
    }
}

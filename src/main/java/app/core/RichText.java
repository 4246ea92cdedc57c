package app.core;

import androidx.compose.ui.text.AnnotatedString;

/** A built styled text (Compose's AnnotatedString), as the notice body remembers it. */
public final class RichText {
    public final AnnotatedString text;

    public RichText(AnnotatedString text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RichText && ((RichText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}

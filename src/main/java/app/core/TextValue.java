package app.core;

/**
 * A text field's text with its selection (packed start and end) and its composing range, if any.
 * It reads as the text itself.
 */
public final class TextValue implements CharSequence {
    public final CharSequence text;
    public final long selection;
    public final TextRange composition;

    /** defaults: bit 2 leaves the composition unset. */
    public TextValue(CharSequence text, long selection, int defaults) {
        this(text, selection, null, null, null, null, defaults);
    }

    /** highlight, annotations and extra take no part here; defaults marks the arguments left out. */
    public TextValue(CharSequence text, long selection, TextRange composition, Object highlight, Object annotations,
            Object extra, int defaults) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}

package app.core;

import java.util.Iterator;

/** Regex.findAll's lazy sequence of matches (kotlin.sequences.Sequence) under the parser's name. */
public final class MatchSequence implements Iterable<RegexMatch> {
    public final Regex regex;
    public final CharSequence input;

    public MatchSequence(Regex regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public Iterator<RegexMatch> iterator() {
        return new MatchIterator(this);
    }
}

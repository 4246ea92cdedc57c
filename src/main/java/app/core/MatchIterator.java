package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a {@link MatchSequence}: each match, then the next one after it, until none is left. */
public final class MatchIterator implements Iterator<RegexMatch> {
    public RegexMatch nextMatch;

    public MatchIterator(MatchSequence sequence) {
        this.nextMatch = RegexMatcherExtensionsKt.findMatch(sequence.regex.pattern.matcher(sequence.input), 0, sequence.input);
    }

    @Override
    public boolean hasNext() {
        return nextMatch != null;
    }

    @Override
    public RegexMatch next() {
        RegexMatch match = nextMatch;
        if (match == null) {
            throw new NoSuchElementException();
        }
        nextMatch = match.next();
        return match;
    }
}

package app.core;

import java.util.regex.Matcher;

/** One regex match (kotlin.text.MatchResult) under the notice parser's name, over {@link MatchResultImpl}. */
public final class RegexMatch {
    public final MatchResultImpl result;
    public final Matcher matcher;

    public RegexMatch(MatchResultImpl result) {
        this.result = result;
        this.matcher = result.matcher;
    }

    /** The matched range, both ends inclusive. */
    public Range range() {
        return new Range(matcher.start(), matcher.end() - 1);
    }

    public GroupValueList groupValues() {
        return (GroupValueList) result.getGroups();
    }

    /** The next match after this one, or null. */
    public RegexMatch next() {
        MatchResultImpl next = result.next();
        return next != null ? new RegexMatch(next) : null;
    }

    /** An index range (kotlin.ranges.IntRange) as the parser reads it. */
    public static final class Range {
        public final int first;
        public final int last;

        public Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }
}

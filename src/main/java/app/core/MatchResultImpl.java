/*
 * Wraps a java.util.regex Matcher positioned on one match, together with its input, and gives the
 * match range, a lazily built group list and the next match. next makes a fresh Matcher from the
 * same pattern instead of advancing this one, so each instance keeps describing its own match.
 */
package app.core;

import java.util.List;
import java.util.regex.Matcher;

public final class MatchResultImpl {
    public RegexGroupList groupsCache;
    public final GroupCollection groups;
    public final CharSequence input;
    public final Matcher matcher;

    public MatchResultImpl(Matcher matcher, CharSequence charSequence) {
        // Rejects a null input by throwing NullPointerException.
        charSequence.getClass();
        this.matcher = matcher;
        this.input = charSequence;
        this.groups = new GroupCollection(0, this);
    }

    public final List getGroups() {
        RegexGroupList regexGroupList = this.groupsCache;
        if (regexGroupList == null) {
            regexGroupList = new RegexGroupList(this);
            this.groupsCache = regexGroupList;
        }
        return regexGroupList;
    }

    public final kotlin.ranges.IntRange getRange() {
        Matcher matcher2 = this.matcher;
        // The range excludes the end: start 2 and end 5 give 2 until 5, covering indices 2 to 4.
        return kotlin.ranges.RangesKt.until(matcher2.start(), matcher2.end());
    }

    public final MatchResultImpl next() {
        int i;
        Matcher matcher2 = this.matcher;
        // step past an empty match so the search advances
        if (matcher2.end() == matcher2.start()) {
            i = 1;
        } else {
            i = 0;
        }
        // An empty match at 3 resumes at 4; a non-empty match ending at 7 resumes at 7.
        int end = matcher2.end() + i;
        CharSequence charSequence = this.input;
        // A start equal to the input length is still searched, so an empty match at the very end
        // can be found.
        if (end <= charSequence.length()) {
            Matcher matcher3 = matcher2.pattern().matcher(charSequence);
            matcher3.getClass();
            return matcher3.find(end) ? new MatchResultImpl(matcher3, charSequence) : null;
        }
        return null;
    }
}

package app.core;

import java.util.regex.Matcher;

/** Kotlin's Matcher.findNext (kotlin.text.RegexKt) under the notice parser's name. */
public final class RegexMatcherExtensionsKt {
    private RegexMatcherExtensionsKt() {
    }

    /** The first match at or after from, or null. */
    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(new MatchResultImpl(matcher, input)) : null;
    }
}

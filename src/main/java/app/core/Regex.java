package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/** Kotlin's Regex as the notice parser uses it: the compiled pattern and replace by a function. */
public final class Regex {
    public final Pattern pattern;

    public Regex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** Each match is replaced by what transform returns for it (a {@link RegexMatch}). */
    public String replace(CharSequence input, Function1 transform) {
        Matcher matcher = pattern.matcher(input);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            out.append(input, last, matcher.start());
            out.append((CharSequence) transform.invoke(new RegexMatch(new MatchResultImpl(matcher, input))));
            last = matcher.end();
        }
        return out.append(input, last, input.length()).toString();
    }
}

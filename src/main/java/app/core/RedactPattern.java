package app.core;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/** A Kotlin Regex that ConnectLogger masks secrets with; flags are java.util.regex.Pattern's. */
public final class RedactPattern {
    public final Regex regex;

    public RedactPattern(String pattern) {
        this(pattern, 0);
    }

    public RedactPattern(String pattern, int flags) {
        this.regex = new Regex(Pattern.compile(pattern, flags));
    }

    /** Replaces each match with what transform makes of it. */
    public String replaceEach(String input, Function1 transform) {
        return regex.replace(input, transform);
    }

    public String replaceAll(String input, String replacement) {
        return regex.replace(input, replacement);
    }
}

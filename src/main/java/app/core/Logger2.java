package app.core;

/** Regex.findAll under the notice parser's name. */
public final class Logger2 {
    private Logger2() {
    }

    public static MatchSequence findAll(Regex regex, CharSequence input) {
        return new MatchSequence(regex, input);
    }
}

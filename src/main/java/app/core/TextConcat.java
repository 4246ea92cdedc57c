package app.core;

/** String building helpers. */
public final class TextConcat {
    private TextConcat() {
    }

    /** The prefix followed by the number, e.g. (5, "0/") gives "0/5". */
    public static String prefixNumber(int number, String prefix) {
        return prefix + number;
    }
}

package app.core;

/** C: the text, or null when it is null or blank. */
public final class dz1 {
    private dz1() {
    }

    public static String C(String text) {
        return text == null || StringUtils.isBlank(text) ? null : text;
    }
}

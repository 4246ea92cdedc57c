package app.core;

/** The font weights the cards' titles use: bold ({@link km1}). */
public final class TypefaceOptions {
    public static final km1 DEFAULT = km1.e0;
    public static final km1 fontBold = km1.e0;

    private TypefaceOptions() {
    }
}

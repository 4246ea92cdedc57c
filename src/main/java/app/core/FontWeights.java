package app.core;

/** Compose's font weights ({@link km1}) under the card and notice layouts' names. */
public final class FontWeights {
    public static final km1 SEMI_BOLD = km1.d0;
    public static final km1 semiBold = SEMI_BOLD;
    public static final km1 medium = km1.c0;
    public static final km1 bold = km1.e0;

    /** Bold under the promo card's title's name. */
    public static final km1 TITLE_WEIGHT = bold;

    private FontWeights() {
    }
}

package app.core;

/** Compose's font weights ({@link km1}) under the card and notice layouts' names. */
public class FontWeights extends TypefaceOptions {
    public static final km1 SEMI_BOLD = km1.d0;
    /** Semi-bold as the plan card declares it (a FontWeights; the other names are {@link km1}'s). */
    public static final FontWeights semiBold = new FontWeights(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
    public static final km1 medium = km1.c0;
    public static final km1 bold = km1.e0;

    /** Bold under the promo card's title's name. */
    public static final km1 TITLE_WEIGHT = bold;

    protected FontWeights(androidx.compose.ui.text.font.FontWeight weight) {
        super(weight);
    }
}

package app.core;

/** Compose's font weights ({@link km1}) under the card and notice layouts' names. */
public class FontWeights extends TypefaceOptions {
    public static final km1 SEMI_BOLD = km1.d0;
    public static final km1 semiBold = SEMI_BOLD;
    public static final km1 medium = km1.c0;
    public static final km1 bold = km1.e0;

    protected FontWeights(androidx.compose.ui.text.font.FontWeight weight) {
        super(weight);
    }
}

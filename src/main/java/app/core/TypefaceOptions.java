package app.core;

/** The font weights the cards' titles use: bold ({@link km1}, one of these). */
public class TypefaceOptions {
    public static final km1 DEFAULT = km1.e0;
    public static final km1 fontBold = km1.e0;
    /** The promo lambdas' medium and semi-bold weights. */
    public static final km1 fontMedium = km1.c0;
    public static final km1 fontSemiBold = km1.d0;
    /** The scan panels' medium and semi-bold text weights ({@link km1}'s). */
    public static final km1 c0 = km1.c0;
    public static final km1 d0 = km1.d0;
    /** The stats row's label weight (normal). */
    public static final km1 b0 = km1.b0;
    /** The labelled value's weight (bold) in the scan panels. */
    public static final TypefaceOptions BOLD = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getBold());

    /** The connection card's label (bold) and detail (medium) weights. */
    public static final TypefaceOptions bold = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
    public static final TypefaceOptions medium = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());

    /** The quota card's plan name and title (semi-bold) and its usage line (normal). */
    public static final TypefaceOptions emphasized = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
    public static final TypefaceOptions normal = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());

    /** The home's label weights. */
    public static final TypefaceOptions Regular = new TypefaceOptions(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
    public static final TypefaceOptions SemiBold = emphasized;
    public static final TypefaceOptions Bold = bold;

    /** The sales plan card's badge (semi-bold) and price (bold) weights. */
    public static final TypefaceOptions badgeWeight = emphasized;
    /** The plans contact section's title weight (semi-bold). */
    public static final TypefaceOptions semiBold = emphasized;
    public static final TypefaceOptions priceBold = bold;
    public final androidx.compose.ui.text.font.FontWeight weight;

    private TypefaceOptions() {
        this(null);
    }

    protected TypefaceOptions(androidx.compose.ui.text.font.FontWeight weight) {
        this.weight = weight;
    }
}

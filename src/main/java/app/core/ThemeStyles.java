package app.core;

/** The text styles the cards name: the sales plan card's price (Compose's default style). */
public final class ThemeStyles {
    public static final TextStyle priceStyle = new TextStyle(androidx.compose.ui.text.TextStyle.Companion.getDefault());

    private ThemeStyles() {
    }
}

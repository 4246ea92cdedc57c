package app.core;

import androidx.compose.material3.tokens.ShapeKeyTokens;

/** material3's ShapeKeyTokens under its short name (an enum, so carried): the shape roles the tokens name. */
public final class ne4 {
    public static final ne4 CornerLarge = new ne4(ShapeKeyTokens.CornerLarge);
    public static final ne4 CornerFull = new ne4(ShapeKeyTokens.CornerFull);

    public final ShapeKeyTokens token;

    public ne4(ShapeKeyTokens token) {
        this.token = token;
    }
}

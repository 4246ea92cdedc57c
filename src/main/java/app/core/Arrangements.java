package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement values under the names the screens read. */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    /** Arrangement.Start and Arrangement.Top under the quota card's names. */
    public static final HorizontalArrangement horizontal = new HorizontalArrangement(START);
    public static final VerticalArrangement vertical = new VerticalArrangement(top);
    /** Arrangement.Top under the promo card's name. */
    public static final Arrangement.Vertical Top = top;

    /** Column's default arrangement (Top) under the sales plan card's name. */
    public static final Arrangement.Vertical DEFAULT = top;
    /** Arrangement.SpaceBetween under the licence card's header row's name. */
    public static final Arrangement.Horizontal HEADER = spaceBetween;

    private Arrangements() {
    }
}

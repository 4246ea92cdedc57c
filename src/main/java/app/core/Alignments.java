package app.core;

import androidx.compose.ui.Alignment;

/** Compose's Alignment values under the names the screens read. */
public final class Alignments {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    /** The names the flag, card and legend layouts read. */
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final VerticalAlignment CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    /** Column's default alignment (Start) under the sales plan card's name. */
    public static final Alignment.Horizontal DEFAULT_HORIZONTAL = start;
    /** A Row's CenterVertically and Top under the licence card's names. */
    public static final AlignmentSpec ROW_CENTER = new RowAlignment(Alignment.Companion.getCenterVertically());
    public static final AlignmentSpec ROW_TOP = new RowAlignment(Alignment.Companion.getTop());

    private Alignments() {
    }
}

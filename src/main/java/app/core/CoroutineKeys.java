package app.core;

import androidx.compose.ui.Alignment;

/** Compose's alignments under the names the update and per-app cards read. */
public final class CoroutineKeys {
    /** Alignment.CenterVertically: the children of the cards' rows. */
    public static final Alignment.Vertical springKey = Alignment.Companion.getCenterVertically();
    public static final VerticalAlignment centerVertically = new VerticalAlignment(springKey);
    /** Alignment.CenterHorizontally as the connection card names it. */
    public static final HorizontalAlign centerHorizontally = (size, space, direction) -> Alignment.Companion.getCenterHorizontally().align(size, space, direction);
    /** Alignment.Start: the children of the update card's title column. */
    public static final Alignment.Horizontal cornerKey = Alignment.Companion.getStart();
    /** Alignment.TopStart: the home's and the notice's boxes. */
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
    /** Alignment.TopStart: the update content's box. */
    public static final Alignment CONTENT_ALIGNMENT = TOP_START;
    /** The scan panels' alignments: a box's, a column's children's and a row's children's. */
    public static final Alignment topStart = TOP_START;
    public static final BoxAlignment center = new BoxAlignment(Alignment.Companion.getCenter());
    public static final BoxAlignment centerStart = new BoxAlignment(Alignment.Companion.getCenterStart());
    public static final BoxAlignment centerEnd = new BoxAlignment(Alignment.Companion.getCenterEnd());
    public static final HorizontalAlignment start = (size, space, direction) -> Alignment.Companion.getStart().align(size, space, direction);
    public static final HorizontalAlignment end = (size, space, direction) -> Alignment.Companion.getEnd().align(size, space, direction);
    public static final VerticalAlignment top = new VerticalAlignment(Alignment.Companion.getTop());
    /** Alignment.Start: the settings storage column. */
    public static final Alignment.Horizontal START = cornerKey;

    private CoroutineKeys() {
    }

    /** Alignment.CenterVertically and Alignment.Start under the quota card's names. */
    public static final VerticalAlignment rowAlignment = new VerticalAlignment(centerVertically);
    public static final HorizontalAlignment columnAlignment = (size, space, direction) -> START.align(size, space, direction);

    /** Alignment.CenterVertically, Alignment.TopStart and Alignment.Start under the promo card's names. */
    public static final Alignment.Vertical BoxCenter = centerVertically;
    public static final Alignment ColumnStart = TOP_START;
    public static final Alignment.Horizontal ColumnAlignment = START;

    /** Alignment.TopCenter, the bottom-end corner and Alignment.End under the IP card's names. */
    public static final Alignment boxAlignment = Alignment.Companion.getTopCenter();
    public static final BoxAlign cornerAlignment = new BoxAlign(Alignment.Companion.getBottomEnd());
    public static final Alignment.Horizontal endAlignment = Alignment.Companion.getEnd();

    /** Alignment.Start and Alignment.CenterVertically ({@link nv1}'s j0 and h0) under the server list's names. */
    public static final vw j0 = nv1.j0;
    public static final ww h0 = nv1.h0;

    /** A Row's default vertical alignment (Top) under the promo card's name. */
    public static final androidx.compose.ui.Alignment.Vertical ROW_ALIGNMENT = androidx.compose.ui.Alignment.Companion.getTop();
}

package app.core;

/**
 * Compose's empty-slot sentinel (Composer.Empty) under the name some screens read it by: a
 * remembered slot that was never written holds it.
 */
public final class SlotMarker {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    /** The scan panels' arrangements: a column's children from the top, a row's spread apart. */
    public static final VerticalArrangement top = new VerticalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBetween = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();

    /** The scan panels' button and icon contents: a result's select, an ISP card's expand, delete and scan. */
    public static final kotlin.jvm.functions.Function3 selectLabel = ScanLabel.rowContent("\uD83D\uDCCC Use this IP", ScanPanels.colorBorder, 11, false);
    public static final kotlin.jvm.functions.Function2 expandToggleContent = ScanLabel.content("\u25BE", ScanPanels.colorBorder, 16, true);
    public static final kotlin.jvm.functions.Function3 headerActionContent = ScanLabel.rowContent("\u062D\u0630\u0641", ScanPanels.colorMuted, 11, false);
    public static final kotlin.jvm.functions.Function3 primaryActionContent = ScanLabel.rowContent("\u0627\u0633\u06A9\u0646 IP", ScanPanels.colorAccent, 12, true);

    /** Brush.verticalGradient(colors, startY, endY) for the scan indicator's ring (mask 8: the default tile mode). */
    public static LinearBrush verticalGradient(java.util.List colors, float startY, float endY, int mask) {
        return new LinearBrush(colors, startY, endY);
    }

    private SlotMarker() {
    }
}

/*
 * Holds one of two argument sets for the one-argument callback j, told apart by kind: the first
 * constructor sets 0 and the second sets 1. For kind 0, j casts its argument to a RouteBuilder and
 * adds header, range stats card, banner and button-pair entries in that order; any other kind
 * throws. All fields are untyped slots, so each branch casts them back to its own constructor's
 * types.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class ContentLambda3 implements hp1 {
    // Selects which of the two bodies j() runs
    public final int kind;
    /**
     * Slot names do not describe the kind 0 data: there, leading holds the provider, insets the
     * card state, layout the list, and the last five slots four suppliers and the banner action.
     */
    public final Object leading;
    public final Object trailing;
    public final Object insets;
    public final int width;
    public final int height;
    public final int labelOffset;
    public final Object layout;
    public final Object bottom;
    public final Object label;
    public final Object anchor;
    public final Object indicator;
    public final Object indicatorOffset;

    /**
     * A parameter type changed here must change together with the matching cast in case 0, or j
     * fails with ClassCastException.
     */
    public ContentLambda3(CdnProvider leading, hp1 trailing, MainUiState2 insets, int width, int height, int labelOffset, List layout, ValueSupplier bottom, hp1 label, ValueSupplier anchor, ValueSupplier indicator, ValueSupplier indicatorOffset) {
        this.kind = 0;
        this.leading = leading;
        this.trailing = trailing;
        this.insets = insets;
        this.width = width;
        this.height = height;
        this.labelOffset = labelOffset;
        this.layout = layout;
        this.bottom = bottom;
        this.label = label;
        this.anchor = anchor;
        this.indicator = indicator;
        this.indicatorOffset = indicatorOffset;
    }

    @Override
    public final Object j(Object obj) {
        Unit unit = r85.a;
        switch (this.kind) {
            case 0: {
                CdnProvider provider = (CdnProvider) this.leading;
                hp1 headerAction = (hp1) this.trailing;
                MainUiState2 card = (MainUiState2) this.insets;
                List list = (List) this.layout;
                ValueSupplier firstSupplier = (ValueSupplier) this.bottom;
                hp1 bannerAction = (hp1) this.label;
                ValueSupplier secondSupplier = (ValueSupplier) this.anchor;
                ValueSupplier thirdSupplier = (ValueSupplier) this.indicator;
                ValueSupplier fourthSupplier = (ValueSupplier) this.indicatorOffset;
                RouteBuilder routeBuilder = (RouteBuilder) obj;
                // provider goes to the header, stats card and banner, and card goes to the stats
                // card and banner, so those entries share the same objects.
                cv header = new cv(9, provider, headerAction);
                // Each entry wraps its lambda in Content with its own fixed int and true, and goes
                // to RouteBuilder.J with null and 3.
                RouteBuilder.J(routeBuilder, null, new Content(861232383, header, true), 3);
                RangeStatsCard quota = new RangeStatsCard(provider, card, this.width, this.height, this.labelOffset, list, 1);
                RouteBuilder.J(routeBuilder, null, new Content(953090614, quota, true), 3);
                CloudFrontBannerContent banner = new CloudFrontBannerContent(card, firstSupplier, bannerAction, provider, secondSupplier, 1);
                RouteBuilder.J(routeBuilder, null, new Content(-1851307977, banner, true), 3);
                OutlinedButtonPair footer = new OutlinedButtonPair(thirdSupplier, fourthSupplier, 3);
                RouteBuilder.J(routeBuilder, null, new Content(-360739272, footer, true), 3);
                return unit;
            }
            // Any kind other than 0 ran the placement body, dropped below.
            default: {
                // Dropped: this kind is a copy of material3's text-field layout placement (Placeable,
                // PlacementScope, PaddingValues), which nothing of the app builds; the library does it.
                throw new UnsupportedOperationException("ContentLambda3 kind " + this.kind);
            }
        }
    }

    /**
     * Kind 1 can be built, but j always throws for it; unlike the first constructor, label comes
     * third and insets fifth.
     */
    public ContentLambda3(Object leading, Object trailing, Object label, int width, Object insets, Object layout, int height, int labelOffset, Object bottom, Object anchor, Object indicator, Integer indicatorOffset) {
        this.kind = 1;
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.width = width;
        this.insets = insets;
        this.layout = layout;
        this.height = height;
        this.labelOffset = labelOffset;
        this.bottom = bottom;
        this.anchor = anchor;
        this.indicator = indicator;
        this.indicatorOffset = indicatorOffset;
    }
}

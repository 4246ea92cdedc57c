package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * The constructor used sets kind. Kind 0 adds four route entries; kind 1 places measured items.
 * The shared fields hold different types for each kind.
 */
public final class ContentLambda3 implements hp1 {
    // Selects which of the two bodies j() runs
    public final int kind;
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
     * Kind 0 constructor. The casts in case 0 rely on exactly these field assignments.
     */
    public ContentLambda3(CdnProvider leading, hp1 trailing, QuotaCard insets, int width, int height, int labelOffset, List layout, ValueSupplier bottom, hp1 label, ValueSupplier anchor, ValueSupplier indicator, ValueSupplier indicatorOffset) {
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
                // These casts match only the kind 0 constructor. Reading fields set by the other
                // constructor would throw ClassCastException.
                CdnProvider provider = (CdnProvider) this.leading;
                hp1 headerAction = (hp1) this.trailing;
                QuotaCard card = (QuotaCard) this.insets;
                List list = (List) this.layout;
                ValueSupplier firstSupplier = (ValueSupplier) this.bottom;
                hp1 bannerAction = (hp1) this.label;
                ValueSupplier secondSupplier = (ValueSupplier) this.anchor;
                ValueSupplier thirdSupplier = (ValueSupplier) this.indicator;
                ValueSupplier fourthSupplier = (ValueSupplier) this.indicatorOffset;
                RouteBuilder routeBuilder = (RouteBuilder) obj;
                cv header = new cv(9, provider, headerAction);
                // Four entries are added in a fixed order: header, quota, banner, footer.
                RouteBuilder.J(routeBuilder, null, new Content(861232383, header, true), 3);
                aq3 quota = new aq3(provider, card, this.width, this.height, this.labelOffset, list, 1);
                RouteBuilder.J(routeBuilder, null, new Content(953090614, quota, true), 3);
                CloudFrontBannerContent banner = new CloudFrontBannerContent(card, firstSupplier, bannerAction, provider, secondSupplier, 1);
                RouteBuilder.J(routeBuilder, null, new Content(-1851307977, banner, true), 3);
                lp3 footer = new lp3(thirdSupplier, fourthSupplier, 3);
                RouteBuilder.J(routeBuilder, null, new Content(-360739272, footer, true), 3);
                return unit;
            }
            // Any kind other than 0 runs this placement body.
            default: {
                lg3 leadingPlaceable = (lg3) this.leading;
                lg3 trailingPlaceable = (lg3) this.trailing;
                lg3 labelPlaceable = (lg3) this.label;
                zg5 paddings = (zg5) this.insets;
                c62 scope = (ItemProvider2) this.layout;
                lg3 bottomPlaceable = (lg3) this.bottom;
                ms0 anchorBox = (ms0) this.anchor;
                lg3 indicatorPlaceable = (lg3) this.indicator;
                Integer offset = (Integer) this.indicatorOffset;
                kg3 placement = (kg3) obj;
                kg3.g(placement, leadingPlaceable, 0, 0);
                kg3.g(placement, trailingPlaceable, 0, 0);
                int labelWidth = labelPlaceable.W;
                int freeWidth = this.width - labelWidth;
                // Centers the label in the free width, shifted by the start and end paddings. For
                // example, width 200, label 80, start 10 and end 30 give (10+120-30)/2 = 50.
                int labelX = (paddings.b(scope, scope.getLayoutDirection()) + freeWidth - paddings.d(scope, scope.getLayoutDirection())) / 2;
                int totalHeight = this.height;
                // The label's y position counts up from the bottom: height minus labelOffset.
                kg3.g(placement, labelPlaceable, labelX, totalHeight - this.labelOffset);
                // Aligns the bottom placeable to the bottom edge by subtracting its X from the
                // height.
                kg3.g(placement, bottomPlaceable, 0, totalHeight - bottomPlaceable.X);
                // The indicator is placed only when anchor is non-null. Its offset is then
                // unboxed, so indicatorOffset must be non-null whenever anchor is set.
                if (anchorBox != null) {
                    int anchorX = anchorBox.X;
                    kg3.g(placement, indicatorPlaceable, anchorX, totalHeight - offset.intValue());
                }
                return unit;
            }
        }
    }

    /**
     * Kind 1 constructor. The parameter order differs from kind 0, but the fields are shared.
     */
    public ContentLambda3(lg3 leading, lg3 trailing, lg3 label, int width, zg5 insets, ItemProvider2 layout, int height, int labelOffset, lg3 bottom, ms0 anchor, lg3 indicator, Integer indicatorOffset) {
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

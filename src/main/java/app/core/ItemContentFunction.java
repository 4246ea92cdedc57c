package app.core;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * ContentLambda's item content per index (variant 0 in its grid, 1 in its list). Its body is in no
 * file of the first commit and nothing builds ContentLambda, so it only throws.
 */
public final class ItemContentFunction implements Function4 {
    public final List items;
    public final boolean enabled;
    public final ViewState scope;
    public final String title;
    public final String subtitle;
    public final UnaryFunction header;
    public final BinaryFunction itemContent;
    public final BinaryFunction footerContent;
    public final BinaryFunction extraContent;
    public final UnaryFunction trailer;
    public final int variant;

    public ItemContentFunction(List items, boolean enabled, ViewState scope, String title, String subtitle, UnaryFunction header,
            BinaryFunction itemContent, BinaryFunction footerContent, BinaryFunction extraContent, UnaryFunction trailer, int variant) {
        this.items = items;
        this.enabled = enabled;
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.extraContent = extraContent;
        this.trailer = trailer;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        throw new UnsupportedOperationException("ItemContentFunction is in no file");
    }
}

/*
 * Two-variant list-building callback. Given a list-building receiver, it registers one entry per
 * element of items, with per-item key and content-type lambdas over the list and a content
 * function that receives every stored callback. Variant 0 targets an ItemListScope with a
 * ColumnSpec receiver; any other variant targets a RouteBuilder with a ContentScope receiver.
 */
package app.core;

import java.util.List;

public final class ContentLambda implements UnaryFunction {

    /**
     * Selects the branch in invoke: 0 takes the ItemListScope path, and any other value takes the
     * RouteBuilder path.
     */
    public final int variant;

    public final List items;

    public final boolean enabled;

    /**
     * Cast to ColumnSpec in variant 0 and to ContentScope otherwise, so the stored object must
     * match the variant or invoke throws ClassCastException.
     */
    public final ViewState receiver;

    public final String title;

    public final String subtitle;

    public final UnaryFunction header;

    public final BinaryFunction itemContent;

    public final BinaryFunction footerContent;

    public final BinaryFunction extraContent;

    public final UnaryFunction trailer;

    public ContentLambda(List list, boolean z, ViewState viewState, String str, String str2, UnaryFunction function1, BinaryFunction function2, BinaryFunction function22, BinaryFunction function23, UnaryFunction function12, int i) {
        this.variant = i;
        this.items = list;
        this.enabled = z;
        this.receiver = viewState;
        this.title = str;
        this.subtitle = str2;
        this.header = function1;
        this.itemContent = function2;
        this.footerContent = function22;
        this.extraContent = function23;
        this.trailer = function12;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                ColumnSpec columnSpec = (ColumnSpec) this.receiver;
                ItemListScope collection = (ItemListScope) receiver;
                // getClass() throws NullPointerException for a null receiver, before any entry is
                // added.
                collection.getClass();
                KeyProvider keyProvider = new KeyProvider(9);
                List list = this.items;
                int size = list.size();
                Content rp = new Content(-1942245546, new ItemContentFunction(list, this.enabled, columnSpec, this.title, this.subtitle, this.header, this.itemContent, this.footerContent, this.extraContent, this.trailer, 0), true);
                // Registers items.size() entries in one call. The key, type and content lambdas
                // all capture the same list, and the content function is built with mode 0 here
                // and mode 1 in the other branch.
                collection.itemsBuilder.addItems(size, new ItemDescriptor(new KeyLambda(7, keyProvider, list), ItemListScope.DEFAULT_KEY, new TypeLambda(6, list), rp));
                return UnitValue.INSTANCE;
            default:
                ContentScope contentScope = (ContentScope) this.receiver;
                RouteBuilder collectionDsl = (RouteBuilder) receiver;
                collectionDsl.getClass();
                KeyProvider keyProvider2 = new KeyProvider(10);
                List list2 = this.items;
                int size2 = list2.size();
                KeyLambda keyFactory = new KeyLambda(8, keyProvider2, list2);
                TypeLambda typeFactory = new TypeLambda(7, list2);
                ItemContentFunction rp2 = new ItemContentFunction(list2, this.enabled, contentScope, this.title, this.subtitle, this.header, this.itemContent, this.footerContent, this.extraContent, this.trailer, 1);
                collectionDsl.addEntry(size2, keyFactory, typeFactory, new Content(2039820996, rp2, true));
                break;
        }
        return UnitValue.INSTANCE;
    }
}

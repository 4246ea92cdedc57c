/*
 * List-building callback that reads the current list from source on each call and registers one
 * RouteBuilder entry per element. Each entry pairs key and type lambdas over that list with an
 * ItemContentLambda carrying the scope, view model, header and footer callbacks, enabled flag, and
 * start and end content.
 */
package app.core;

import java.util.List;

public final class ListContentBuilder implements UnaryFunction {
    public final ColorAnimationResult source;
    public final ContentScope scope;
    public final ProfileListViewModel factory;
    public final UnaryFunction header;
    public final boolean enabled;
    public final UnaryFunction footer;
    public final ContentFunction startContent;
    public final ContentFunction endContent;

    public ListContentBuilder(ColorAnimationResult colorAnimationResult, ContentScope contentScope, ProfileListViewModel profileListViewModel, UnaryFunction function1, boolean z, UnaryFunction function12, ContentFunction contentFunction, ContentFunction contentFunction2) {
        this.source = colorAnimationResult;
        this.scope = contentScope;
        this.factory = profileListViewModel;
        this.header = function1;
        this.enabled = z;
        this.footer = function12;
        this.startContent = contentFunction;
        this.endContent = contentFunction2;
    }

    @Override
    public final Object invoke(Object receiver) {
        RouteBuilder collectionDsl = (RouteBuilder) receiver;
        // Throws NullPointerException for a null receiver before source is read.
        collectionDsl.getClass();

        // The list is read once per invoke, so the entry count and every item lambda use the same
        // list instance. source must hold a List, or the cast fails.
        List navRequest = (List) this.source.getValue();

        KeyContext key = new KeyContext(2);
        int size = navRequest.size();
        KeyLambda type = new KeyLambda(20, key, navRequest);
        TypeLambda itemProvider = new TypeLambda(14, navRequest);
        ContentScope scope = this.scope;
        ProfileListViewModel factory = this.factory;
        UnaryFunction header = this.header;
        boolean enabled = this.enabled;
        UnaryFunction footer = this.footer;
        ContentFunction startContent = this.startContent;
        ContentFunction endContent = this.endContent;

        ItemContentLambda content = new ItemContentLambda(navRequest,
                scope,
                factory,
                header,
                enabled,
                footer,
                startContent,
                endContent);

        // Uses the same content id, 2039820996, as the RouteBuilder branch of ContentLambda.
        collectionDsl.addEntry(size, type, itemProvider,
                new Content(2039820996, content, true));

        return UnitValue.INSTANCE;
    }
}

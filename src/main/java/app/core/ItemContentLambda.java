/*
 * Describes one stored profile's row in a lazy list, as a Function4 of item scope, index, composer
 * and changed flags. The constructor only stores the list, the content scope, the view model, the
 * header and footer functions, the enabled flag and the start and end content. invoke reads none
 * of these fields.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * ListContentBuilder's row per stored profile. Its body is in no file of the first commit and
 * nothing builds ListContentBuilder, so it only throws.
 */
public final class ItemContentLambda implements Function4 {
    public final List items;
    public final ContentScope scope;
    public final ProfileListViewModel viewModel;
    public final UnaryFunction header;
    public final boolean enabled;
    public final UnaryFunction footer;
    public final ContentFunction startContent;
    public final ContentFunction endContent;

    /**
     * Each argument is stored exactly as given, with no checks, so nulls are kept.
     */
    public ItemContentLambda(List items, ContentScope scope, ProfileListViewModel viewModel, UnaryFunction header, boolean enabled,
            UnaryFunction footer, ContentFunction startContent, ContentFunction endContent) {
        this.items = items;
        this.scope = scope;
        this.viewModel = viewModel;
        this.header = header;
        this.enabled = enabled;
        this.footer = footer;
        this.startContent = startContent;
        this.endContent = endContent;
    }

    /**
     * Every call ends in UnsupportedOperationException, whatever the index or flags.
     */
    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        throw new UnsupportedOperationException("ItemContentLambda is in no file");
    }
}

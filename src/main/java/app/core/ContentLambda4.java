package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A lazy list's content (kind 27: ContentLambda2 kind 2's list, with its selection and Context).
 * No caller builds that list and no code names its items, so it adds none.
 */
public final class ContentLambda4 implements Function1 {
    public final int kind;
    public final FontResolveState selection;
    public final Context context;

    public ContentLambda4(int kind, FontResolveState selection, Context context) {
        this.kind = kind;
        this.selection = selection;
        this.context = context;
    }

    @Override
    public Object invoke(Object listScope) {
        return Unit.INSTANCE;
    }
}

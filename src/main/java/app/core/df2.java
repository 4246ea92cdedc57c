package app.core;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function3;

/** Compose's LazyListScope under its short name, as the editor form ({@link ProfileFormContent}) adds its entries. */
public final class df2 {
    public final LazyListScope scope;

    public df2(LazyListScope scope) {
        this.scope = scope;
    }

    /** item(key, content) with the default content type (mask 3: key and type defaulted when null). */
    public static void J(df2 listScope, Object key, Function3 content, int mask) {
        listScope.scope.item(key, null, content);
    }
}

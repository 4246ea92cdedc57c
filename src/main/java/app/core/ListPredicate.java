/*
 * A predicate on tags that answers true only when no outbound in the list has an equal tag.
 */
package app.core;

import com.belvetec.ang.dto.CoreConfigContext;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kind 1: a fallback tag that none of the resolved outbounds carries yet. */
public final class ListPredicate implements Function1 {
    public final int kind;
    public final List<CoreConfigContext.ResolvedOutbound> outbounds;

    public ListPredicate(int kind, List outbounds) {
        this.kind = kind;
        this.outbounds = outbounds;
    }

    @Override
    public Object invoke(Object tag) {
        // An empty list gives true for any tag, and the first equal tag returns false at once.
        for (CoreConfigContext.ResolvedOutbound outbound : outbounds) {
            if (outbound.getTag().equals(tag)) return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}

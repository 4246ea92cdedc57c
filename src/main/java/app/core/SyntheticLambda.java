package app.core;

import kotlin.jvm.functions.Function1;

/** A replace function for {@link Regex#replace}; kind 26 wraps the match in left-to-right isolates. */
public final class SyntheticLambda implements Function1<Object, Object> {
    public final int kind;

    public SyntheticLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        return "\u2066" + ((RegexMatch) match).matcher.group() + "\u2069";
    }
}

package app.core;

import kotlin.jvm.functions.Function1;

/** A lazy item's content type for any index when none is given ({@code { _ -> null }}). */
public final class MapFactory implements Function1 {
    public final int kind;

    public MapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}

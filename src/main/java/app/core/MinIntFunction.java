/*
 * A function-reference object that exposes integer minimum as one shared two-argument Function2.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends FunctionReferenceBase implements Function2 {
    public static final MinIntFunction INSTANCE = new MinIntFunction(2, UiHelpers.class, "min", "min(II)I", 1);

    @Override // app.core.Function2
    public final Object invoke(Object a0, Object b0) {
        // Both arguments must be Numbers, and each is truncated with intValue before the
        // comparison. Example: 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) a0).intValue(), ((Number) b0).intValue()));
    }

    public MinIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

package app.core;

import kotlin.Unit;

/** The Kotlin {@code Unit} value under the name its callers use. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}

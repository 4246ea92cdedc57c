package app.core;

import kotlin.Unit;

/** The Kotlin {@code Unit} value under its short name. */
public final class r85 {
    public static final Unit a = Unit.INSTANCE;

    private r85() {
    }
}

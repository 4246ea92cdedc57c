package app.core;

import kotlin.collections.EmptySet;

/** Kotlin's empty set under its callers' name. */
public final class EmptySetValue {
    public static final EmptySet INSTANCE = EmptySet.INSTANCE;

    private EmptySetValue() {
    }
}

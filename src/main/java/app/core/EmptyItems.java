package app.core;

import kotlin.collections.EmptyList;

/** The Kotlin stdlib's shared empty list ({@code emptyList()}) under its callers' name. */
public final class EmptyItems {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyItems() {
    }
}

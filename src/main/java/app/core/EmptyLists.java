package app.core;

import kotlin.collections.EmptyList;

/** The Kotlin stdlib's shared empty list ({@code emptyList()}) under its callers' names. */
public final class EmptyLists {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
    public static final EmptyList EMPTY = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}

package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The Kotlin stdlib's shared empty map ({@code emptyMap()}) under its callers' names. */
public final class DefaultMap {
    public static final Map INSTANCE = MapsKt.emptyMap();
    public static final Map EMPTY = MapsKt.emptyMap();

    private DefaultMap() {
    }
}

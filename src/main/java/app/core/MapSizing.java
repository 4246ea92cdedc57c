package app.core;

import kotlin.collections.MapsKt;

/** The Kotlin stdlib's hash-map capacity for an expected size ({@code MapsKt.mapCapacity}). */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}

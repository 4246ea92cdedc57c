package app.core;

import kotlin.collections.MapsKt;

/** The Kotlin stdlib's hash-map capacity for an expected size ({@code MapsKt.mapCapacity}). */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int forSize(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int initialCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}

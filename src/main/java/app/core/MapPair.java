/*
 * Holds two maps; the getClass calls reject null with NullPointerException before either map is
 * stored.
 */
package app.core;

import java.util.Map;

public final class MapPair implements MapContainer {
    public final Map first;
    public final Map second;

    public MapPair(Map map, Map map2) {
        map.getClass();
        map2.getClass();
        this.first = map;
        this.second = map2;
    }
}

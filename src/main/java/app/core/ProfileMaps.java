package app.core;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's {@code toMap} on (name, profile) pairs, under the name VlessTlsChecker calls. */
public final class ProfileMaps {
    private ProfileMaps() {
    }

    /** A map from each pair's first to its second; a later name replaces an earlier one. */
    public static Map associateByName(Iterable<? extends Pair> pairs) {
        return MapsKt.toMap((Iterable) pairs);
    }
}

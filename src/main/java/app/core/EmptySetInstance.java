package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's empty set (kotlin.collections.EmptySet, from emptySet()) under the name DeviceIdentity uses. */
public final class EmptySetInstance {
    public static final Set INSTANCE = SetsKt.emptySet();
}

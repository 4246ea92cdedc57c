package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The outbound tags the core config always has; a ruleset naming one of them needs no profile. */
public final class PendingList {
    public static final Set<String> RESERVED_TAGS = SetsKt.setOf("proxy", "direct", "block");

    private PendingList() {
    }
}

package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** The outbound tags the core config always has; a ruleset naming one of them needs no profile. */
public final class PendingList {
    public static final Set<String> RESERVED_TAGS = SetsKt.setOf("proxy", "direct", "block");

    /**
     * An observatory duration (ObservatoryViewModel.parseDuration): one or more numbers, each with
     * a unit, as the core reads durations ("10s", "1m30s", "500ms").
     */
    public static final kotlin.text.Regex durationPattern = new kotlin.text.Regex("^(\\d+(\\.\\d+)?(ns|us|µs|ms|s|m|h))+$");

    private PendingList() {
    }
}

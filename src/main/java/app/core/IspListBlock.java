/*
 * Replays ScanPanels.drawIspList when Compose restarts its scope. The constructor captures every
 * argument of the first call together with that call's changed flags. invoke repeats the call on
 * the composer it is given and returns Unit, as the Function2 contract needs.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawIspList: redraws with the same arguments and the caller's flags. */
public final class IspListBlock implements Function2 {
    public final List isps;
    public final Function1 titleProvider;
    public final Function1 subtitleProvider;
    public final Function1 summarySlot;
    public final Producer onSelect;
    public final Producer onRetry;
    /**
     * These are the changed flags of the first call. Every restart reuses them instead of the
     * changed argument it is handed.
     */
    public final int flags;

    public IspListBlock(List isps, Function1 titleProvider, Function1 subtitleProvider, Function1 summarySlot, Producer onSelect, Producer onRetry, int flags) {
        this.isps = isps;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.summarySlot = summarySlot;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORing in bit 0 before ChangedFlags.update means flags of 0 go in as 1. The changed
        // argument passed to invoke is never read.
        ScanPanels.drawIspList(isps, titleProvider, subtitleProvider, summarySlot, onSelect, onRetry, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of one ScanPanels.drawScanProgress call so the composer can run that same
 * call again. invoke ignores its changed argument and reuses the stored flags with bit 0 set.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawScanProgress: redraws with the same arguments and the caller's flags. */
public final class ScanProgressBlock implements Function2 {
    /**
     * The fields are set once in the constructor and only read by invoke.
     */
    public final List list;
    public final int foundCount;
    public final int total;
    public final int goodCount;
    public final int flags;

    public ScanProgressBlock(List list, int foundCount, int total, int goodCount, int flags) {
        this.list = list;
        this.foundCount = foundCount;
        this.total = total;
        this.goodCount = goodCount;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The raw composer is wrapped by Composer.of, and flags | 1 goes through
        // ChangedFlags.update, so stored flags 4 are replayed as 5.
        ScanPanels.drawScanProgress(list, foundCount, total, goodCount, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Stores one ScanPanels.drawScanSummary call's arguments so the composer can replay it. invoke
 * ignores changed and passes the stored flags with bit 0 set through ChangedFlags.update.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawScanSummary: redraws with the same arguments and the caller's flags. */
public final class ScanSummaryBlock implements Function2 {
    public final String summary;
    public final ScanPhase scanPhase;
    public final List list;
    public final int found;
    public final int total;
    public final String bestIp;
    /**
     * Passed on unchanged; this block never calls it.
     */
    public final Function1 onApply;
    public final int flags;

    public ScanSummaryBlock(String summary, ScanPhase scanPhase, List list, int found, int total, String bestIp, Function1 onApply, int flags) {
        this.summary = summary;
        this.scanPhase = scanPhase;
        this.list = list;
        this.found = found;
        this.total = total;
        this.bestIp = bestIp;
        this.onApply = onApply;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Arguments go positionally in constructor order, so a change to drawScanSummary's
        // parameters has to be matched here.
        ScanPanels.drawScanSummary(summary, scanPhase, list, found, total, bestIp, onApply, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

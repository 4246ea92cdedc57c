/*
 * Captures every argument of one ScanPanels.drawScanStage call in final fields so the composer can
 * repeat that call with identical values. invoke ignores the changed argument and wraps the raw
 * composer with Composer.of. It then hands on the stored flags with bit 0 set, through
 * ChangedFlags.update.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawScanStage: redraws with the same arguments and the caller's flags. */
public final class ScanStageBlock implements Function2 {
    /**
     * Field order mirrors drawScanStage's parameter order, and invoke passes them positionally.
     * Adding or reordering a parameter means changing the field, the constructor and invoke
     * together.
     */
    public final ScanPhase scanPhase;
    public final ScanPanels.StateHolder state;
    public final List items;
    public final int found;
    public final int goodCount;
    public final int selectedId;
    public final List summaryRows;
    public final int slowCount;
    public final int selectedBestId;
    public final String rttSpread;
    public final List topIsps;
    /**
     * Callbacks are stored as given and only passed on; this class never calls them.
     */
    public final ValueSupplier isBest;
    public final ValueSupplier providerCount;
    public final Function1 ispCount;
    public final Function1 ispTitle;
    public final Function1 provider;
    public final Function1 bestProvider;
    public final Producer selectedProvider;
    public final Producer runningId;
    /**
     * These are the caller's changed flags from the first call; only bit 0 is added on replay.
     */
    public final int flags;

    public ScanStageBlock(ScanPhase scanPhase, ScanPanels.StateHolder state, List items, int found, int goodCount, int selectedId, List summaryRows, int slowCount, int selectedBestId, String rttSpread, List topIsps, ValueSupplier isBest, ValueSupplier providerCount, Function1 ispCount, Function1 ispTitle, Function1 provider, Function1 bestProvider, Producer selectedProvider, Producer runningId, int flags) {
        this.scanPhase = scanPhase;
        this.state = state;
        this.items = items;
        this.found = found;
        this.goodCount = goodCount;
        this.selectedId = selectedId;
        this.summaryRows = summaryRows;
        this.slowCount = slowCount;
        this.selectedBestId = selectedBestId;
        this.rttSpread = rttSpread;
        this.topIsps = topIsps;
        this.isBest = isBest;
        this.providerCount = providerCount;
        this.ispCount = ispCount;
        this.ispTitle = ispTitle;
        this.provider = provider;
        this.bestProvider = bestProvider;
        this.selectedProvider = selectedProvider;
        this.runningId = runningId;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // With flags | 1, stored flags 6 reach the redraw as ChangedFlags.update(7).
        ScanPanels.drawScanStage(scanPhase, state, items, found, goodCount, selectedId, summaryRows, slowCount, selectedBestId, rttSpread, topIsps, isBest, providerCount, ispCount, ispTitle, provider, bestProvider, selectedProvider, runningId, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

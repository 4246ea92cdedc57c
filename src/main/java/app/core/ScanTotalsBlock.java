/*
 * Keeps the arguments of one ScanPanels.drawScanTotals call so the composer can repeat it. invoke
 * ignores changed, wraps the composer with Composer.of, and passes the stored flags with bit 0 set
 * through ChangedFlags.update.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawScanTotals: redraws with the same arguments and the caller's flags. */
public final class ScanTotalsBlock implements Function2 {
    public final IspInfo ispInfo;
    public final ValueSupplier onSearchChange;
    public final ValueSupplier onSelectIsp;
    public final ValueSupplier onDetailToggle;
    /**
     * The slot contents are forwarded as they are; this block never invokes them.
     */
    public final Function1 summarySlot;
    public final Function1 summaryTitle;
    public final int flags;
    public final int variant;

    public ScanTotalsBlock(IspInfo ispInfo, ValueSupplier onSearchChange, ValueSupplier onSelectIsp, ValueSupplier onDetailToggle, Function1 summarySlot, Function1 summaryTitle, int flags, int variant) {
        this.ispInfo = ispInfo;
        this.onSearchChange = onSearchChange;
        this.onSelectIsp = onSelectIsp;
        this.onDetailToggle = onDetailToggle;
        this.summarySlot = summarySlot;
        this.summaryTitle = summaryTitle;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Six stored values go positionally ahead of the composer and the flags, so a parameter
        // change in drawScanTotals needs the same change here.
        ScanPanels.drawScanTotals(ispInfo, onSearchChange, onSelectIsp, onDetailToggle, summarySlot, summaryTitle, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

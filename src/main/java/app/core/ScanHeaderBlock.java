/*
 * Re-runs ScanPanels.drawScanHeader when Compose restarts its group. The constructor captures the
 * header's phase, subtitle, retry and discovery switches, both callbacks and the caller's flags,
 * and invoke passes them back unchanged with the new composer.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawScanHeader: redraws with the same arguments and the caller's flags. */
public final class ScanHeaderBlock implements Function2 {
    public final ScanPhase scanPhase;
    public final String subtitle;
    public final boolean showRetry;
    public final boolean showRangeDiscovery;
    public final ValueSupplier onScanRetry;
    public final ValueSupplier onAction;
    public final int flags;

    public ScanHeaderBlock(ScanPhase scanPhase, String subtitle, boolean showRetry, boolean showRangeDiscovery, ValueSupplier onScanRetry, ValueSupplier onAction, int flags) {
        this.scanPhase = scanPhase;
        this.subtitle = subtitle;
        this.showRetry = showRetry;
        this.showRangeDiscovery = showRangeDiscovery;
        this.onScanRetry = onScanRetry;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is set before ChangedFlags.update so the redraw runs rather than skips: flags 6
        // goes in as 7. The raw composer is wrapped by Composer.of.
        ScanPanels.drawScanHeader(scanPhase, subtitle, showRetry, showRangeDiscovery, onScanRetry, onAction, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}

package app.core;

/** One range of the edge scan's discovery (CfScanActivity): its CIDR and whether it responded. */
public final class RangeRow {
    public final String cidr;
    public final ScanState state;

    /** The scan panels' names: the row's kind (its state) and label (its CIDR). */
    public final ScanState kind;
    public final String label;

    public RangeRow(String cidr, ScanState state) {
        this.cidr = cidr;
        this.state = state;
        this.kind = state;
        this.label = cidr;
    }
}

package app.core;

/** One range of the edge scan's discovery (CfScanActivity): its CIDR and whether it responded. */
public final class RangeRow {
    public final String cidr;
    public final ScanState state;

    public RangeRow(String cidr, ScanState state) {
        this.cidr = cidr;
        this.state = state;
    }
}

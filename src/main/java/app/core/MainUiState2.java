package app.core;

/**
 * The home's UI state under the name the home tab's restart lambda, the connection card and the
 * ranges banner hold it by: the {@link UpdateUiState} it was made from, with the fields the
 * connection card reads, and the manual discovery's progress and the CloudFront sync's flag under
 * the banner's own names (CloudFrontBannerContent).
 */
public final class MainUiState2 {
    public final UpdateUiState state;
    public final boolean coreRunning;
    public final DiscoveryStatus discoveryState;
    public final Long connectedLatencyMs;
    /** A manual range discovery runs (isManualDiscoveryRunning). */
    public final boolean inProgress;
    /** Its probed and total counts (manualDiscoveryDone, manualDiscoveryTotal). */
    public final int completedCount;
    public final int totalCount;
    /** The range it probes now (manualDiscoveryCidr). */
    public final String progressLabel;
    /** CloudFront's list is being synced (isSyncingAws). */
    public final boolean actionPending;

    public MainUiState2(UpdateUiState state) {
        this.state = state;
        this.coreRunning = state.coreRunning;
        this.discoveryState = state.discoveryState;
        this.connectedLatencyMs = state.connectedLatencyMs;
        this.inProgress = state.isManualDiscoveryRunning;
        this.completedCount = state.manualDiscoveryDone;
        this.totalCount = state.manualDiscoveryTotal;
        this.progressLabel = state.manualDiscoveryCidr;
        this.actionPending = state.isSyncingAws;
    }
}

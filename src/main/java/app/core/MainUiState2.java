package app.core;

/**
 * The home's UI state under the name the home tab's restart lambda and the ranges banner hold it
 * by: the {@link UpdateUiState} it was made from. The banner reads the manual discovery's progress
 * and the CloudFront sync's flag under its own names (CloudFrontBannerContent).
 */
public final class MainUiState2 {
    public final UpdateUiState state;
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
        this.inProgress = state.isManualDiscoveryRunning;
        this.completedCount = state.manualDiscoveryDone;
        this.totalCount = state.manualDiscoveryTotal;
        this.progressLabel = state.manualDiscoveryCidr;
        this.actionPending = state.isSyncingAws;
    }
}

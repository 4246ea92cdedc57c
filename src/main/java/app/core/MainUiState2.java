package app.core;

/**
 * The home's UI state under the name the home tab's restart lambda, the connection card and the
 * ranges banner hold it by: the {@link UpdateUiState} it was made from, with the fields the
 * connection card reads.
 */
public final class MainUiState2 {
    public final UpdateUiState state;
    public final boolean coreRunning;
    public final DiscoveryStatus discoveryState;
    public final Long connectedLatencyMs;

    public MainUiState2(UpdateUiState state) {
        this.state = state;
        this.coreRunning = state.coreRunning;
        this.discoveryState = state.discoveryState;
        this.connectedLatencyMs = state.connectedLatencyMs;
    }
}

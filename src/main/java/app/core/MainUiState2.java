package app.core;

/**
 * The home's UI state under the name the home tab's restart lambda and the ranges banner hold it
 * by: the {@link UpdateUiState} it was made from.
 */
public final class MainUiState2 {
    public final UpdateUiState state;

    public MainUiState2(UpdateUiState state) {
        this.state = state;
    }
}

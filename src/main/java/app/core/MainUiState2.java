package app.core;

/**
 * The home's UI state ({@link UpdateUiState}, which implements this) under the name the home tab's
 * restart lambda and the ranges banner hold it by; cast to UpdateUiState to read it.
 */
public interface MainUiState2 {
}

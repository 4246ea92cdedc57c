package app.core;

/** Material 3's colour scheme roles (ColorSchemeKeyTokens) that the dialogs name. */
public enum ColorRole {
    Primary,
    OnSurface,
    OnSurfaceVariant,
    Error,
    Outline
}

package app.core;

/** What a link in a notice points at: a Telegram @handle, a Telegram URL, or any web URL. */
public enum LinkKind {
    TELEGRAM_HANDLE,
    TELEGRAM_URL,
    WEB_URL
}

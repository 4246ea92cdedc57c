package app.core;

/** What a notice section is about; it picks the section card's styling. */
public enum NoticeCategory {
    GENERAL,
    SUPPORT,
    ALERT,
    SAFE_STATUS
}

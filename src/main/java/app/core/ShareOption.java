package app.core;

/** How a config is shared: as a QR code image, or as its share link text. */
public enum ShareOption {
    QR_CODE,
    TEXT
}

package app.core;

/** CameraX's stream use case of a surface config; only the default one is used. */
public enum bm4 {
    DEFAULT
}

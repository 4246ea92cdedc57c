package app.core;

/** CameraX's ConfigSize (the named output sizes of a guaranteed stream combination), the sizes used. */
public enum kp4 {
    X_VGA,
    S720P_16_9,
    S1080P_4_3,
    S1080P_16_9,
    S1440P_16_9,
    UHD,
    MAXIMUM_4_3,
    MAXIMUM_16_9
}

package app.core;

import androidx.activity.EdgeToEdge;

/** androidx EdgeToEdge's default navigation bar scrims, and the bar controller picked once. */
public final class WindowStyles {
    public static final int lightScrim = EdgeToEdge.getDefaultLightScrim();
    public static final int darkScrim = EdgeToEdge.getDefaultDarkScrim();
    /** Set by the first activity that goes edge to edge; shared by every later one. */
    public static SystemBarController controller;
}

package app.core;

import java.util.ArrayList;

/** CameraX's SurfaceCombination: the surface configs of one guaranteed combination, in order. */
public final class jp4 {
    public final ArrayList configs = new ArrayList();

    /** Adds one surface config (addSurfaceConfig). */
    public final void a(np4 config) {
        this.configs.add(config);
    }
}

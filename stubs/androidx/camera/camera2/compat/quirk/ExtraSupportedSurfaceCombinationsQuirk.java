package androidx.camera.camera2.compat.quirk;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for CameraX camera2's ExtraSupportedSurfaceCombinationsQuirk (CameraX is not on the
 * class path): its device-model sets, read by AppUtils.isGoogleDevice and isSamsungDevice.
 * c: Google models matched whole; d: Samsung model prefixes matched inside the model. The library's
 * lists are not reproduced here, so no model matches.
 */
public final class ExtraSupportedSurfaceCombinationsQuirk {
    public static final Set<String> c = new HashSet<>();
    public static final Set<String> d = new HashSet<>();

    private ExtraSupportedSurfaceCombinationsQuirk() {
    }
}

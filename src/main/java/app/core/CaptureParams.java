package app.core;

import java.util.LinkedHashMap;
import java.util.Set;

/** A camera capture configuration (CameraX's Config): options and their values, in insertion order. */
public final class CaptureParams {
    public final LinkedHashMap<CaptureOption, Object> values = new LinkedHashMap<>();

    public Set<CaptureOption> getKeys() {
        return values.keySet();
    }

    public Object get(CaptureOption option) {
        return values.get(option);
    }
}

package app.core;

/**
 * A camera capture option (CameraX's Config.Option): its id, value class and token (for camera2
 * request options, the CaptureRequest.Key).
 */
public final class CaptureOption {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureOption(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaptureOption && id.equals(((CaptureOption) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

package app.core;

/** CameraX's SurfaceConfig: one stream of a combination, as format, size and use case. */
public final class np4 {
    /** The default stream use case. */
    public static final bm4 e = bm4.DEFAULT;

    public final CaptureFormat type;
    public final kp4 size;
    public final bm4 streamUseCase;

    public np4(CaptureFormat type, kp4 size, bm4 streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }
}

package app.core;

/** CameraX's SurfaceConfig.create under its short name. */
public final class sl3 {
    public static np4 d(CaptureFormat type, kp4 size, bm4 streamUseCase) {
        return new np4(type, size, streamUseCase);
    }
}

package app.core;

/**
 * Callback for progress values and for completion.
 */
public interface ProgressListener {
    void onProgress(int progress);

    /** Progress with the name of the step reached (licence activation: "challenge" .. "ready"). */
    default void onProgress(int progress, String stage) {
        onProgress(progress);
    }

    void onComplete();
}

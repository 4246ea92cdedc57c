package app.core;

/**
 * Callback for progress values and for completion.
 */
public interface ProgressListener {
    void onProgress(int progress);

    void onComplete();
}

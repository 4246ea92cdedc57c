package app.core;

/**
 * Progress listener handed to a licence check. Kind 1 is the re-check at launch, which runs
 * unseen: its progress steps are not shown anywhere.
 */
public final class ActivationCallback implements ProgressListener {
    public final int kind;

    public ActivationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onComplete() {
    }
}

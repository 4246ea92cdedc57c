/*
 * Finishes an animation on a ViewHolderState according to mode. Mode 0 ends an exit: it resets
 * translations when translateOnExit is set, hides the container (visibility 8 is View.GONE),
 * clears the pending animator, detaches the registered observer and asks the root view to reapply
 * window insets. Any other mode only clears the pending animator and requests a new layout.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewAnimatorListener extends TextReaders {
    public final int mode;
    public final ViewHolderState owner;

    public ViewAnimatorListener(ViewHolderState owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        FontObserver observer;
        View view;
        switch (mode) {
            case 0: {
                if (owner.translateOnExit && (view = owner.contentView) != null) {
                    view.setTranslationY(0.0f);
                    owner.containerView.setTranslationY(0.0f);
                }
                owner.containerView.setVisibility(8);
                owner.containerView.setTransitioning(false);
                owner.pendingAnimator = null;
                observer = owner.observer;
                if (observer != null) {
                    // Both references are cleared, so the null check above skips removal on a
                    // repeated call.
                    observer.remove(owner.observerTag);
                    owner.observerTag = null;
                    owner.observer = null;
                }
                view = owner.rootView;
                if (view != null) {
                    WeakHashMap weakHashMap = ViewCompatStore.cache;
                    view.requestApplyInsets();
                    break;
                }
                break;
            }
            default: {
                owner.pendingAnimator = null;
                owner.containerView.requestLayout();
                break;
            }
        }
    }
}

/*
 * One listener type serves several attach and detach jobs, picked by variant, and each variant
 * casts target to a different holder type. Variant 0 registers the holder's component callbacks
 * with the application context on attach and unregisters them on detach. Variants 1 and 2 remove a
 * global layout listener on detach. Variant 3 disposes a container view unless an ancestor is
 * marked as a pooling container, and any other variant cancels a coroutine Job. Variants 1, 2 and
 * the default also remove this listener from the view, so they act on the first detach only.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.quietstorm.ng.R;

import java.util.Iterator;
import kotlinx.coroutines.Job;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Chooses the behaviour in both callbacks; it must match the runtime type of target, or the
     * casts throw ClassCastException.
     */
    public final int variant;
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    private final void onAttachLayout(View view) {
    }

    private final void onAttachPool(View view) {
    }

    private final void onDetachLayout(View view) {
    }

    private final void onDetachPool(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Only variant 0 acts on attach; every other variant ignores it.
        switch (this.variant) {
            case 0: {
                ComponentCallbackHolder holder = (ComponentCallbackHolder) this.target;
                Context context = view.getContext();
                // The flag keeps registration and unregistration paired, so repeated attaches
                // register the callbacks at most once until a detach clears it.
                if (!holder.callbacksRegistered) {
                    // Registration goes to the application context, and detach unregisters against
                    // that same context.
                    context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
                    holder.callbacksRegistered = true;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        Object obj = this.target;
        switch (this.variant) {
            case 0: {
                ComponentCallbackHolder holder = (ComponentCallbackHolder) obj;
                Context context = view.getContext();
                if (holder.callbacksRegistered) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
                    holder.callbacksRegistered = false;
                    return;
                }
                return;
            }
            case 1: {
                LayoutListenerHolder layoutListenerHolder = (LayoutListenerHolder) obj;
                ViewTreeObserver viewTreeObserver = layoutListenerHolder.viewTreeObserver;
                // With no stored observer there is nothing to remove the layout listener from, so
                // only this listener's own removal is left.
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so the view's
                    // current observer is fetched and stored before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        layoutListenerHolder.viewTreeObserver = view.getViewTreeObserver();
                    }
                    layoutListenerHolder.viewTreeObserver.removeGlobalOnLayoutListener(layoutListenerHolder.listener);
                }
                // Removing itself makes this a one-shot cleanup tied to the first detach.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 2: {
                // Same steps as variant 1, applied to a different holder type.
                LayoutListenerHost layoutListenerHost = (LayoutListenerHost) obj;
                ViewTreeObserver viewTreeObserver = layoutListenerHost.viewTreeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        layoutListenerHost.viewTreeObserver = view.getViewTreeObserver();
                    }
                    layoutListenerHost.viewTreeObserver.removeGlobalOnLayoutListener(layoutListenerHost.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 3: {
                ContainerView containerView = (ContainerView) obj;
                // The walk starts at the container's parent and climbs through successive parents;
                // with no parent the sequence is empty, so the container is disposed at once.
                ViewParent parent = containerView.getParent();
                ParentGetter nextParent = ParentGetter.NEXT_PARENT;
                // Disposal is skipped while any ancestor view is tagged as a pooling container.
                for (Iterator iterator = (parent == null ? EmptyItems.INSTANCE : new GeneratedSequence(2, new BoundFunction(17, parent), nextParent)).iterator(); iterator.hasNext();) {
                    ViewParent ancestor = (ViewParent) iterator.next();
                    if (!(ancestor instanceof View)) {
                        continue;
                    }
                    View ancestorView = (View) ancestor;
                    // Only a Boolean tag counts; a missing tag or a tag of another type is treated
                    // as false and the walk continues.
                    Object tag = ancestorView.getTag(R.id.is_pooling_container_tag);
                    Boolean isPoolingContainer;
                    if (tag instanceof Boolean) {
                        isPoolingContainer = (Boolean) tag;
                    } else {
                        isPoolingContainer = null;
                    }
                    if (isPoolingContainer != null ? isPoolingContainer.booleanValue() : false) {
                        // Returning here leaves the container undisposed on this detach.
                        return;
                    }
                }
                // Reached only when no ancestor carries a true pooling-container tag.
                containerView.dispose();
                return;
            }
            default:
                // Any variant above 3, or a negative one, expects target to be a Job; the listener
                // is removed first, then the job is cancelled with a null cause.
                view.removeOnAttachStateChangeListener(this);
                ((Job) obj).cancel(null);
                return;
        }
    }
}

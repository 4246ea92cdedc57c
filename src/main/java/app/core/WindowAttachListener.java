/*
 * Runs the callback on every global layout of the view while the view is attached to a window. The
 * constructor registers for attach events and calls the attach handler at once, so a view that is
 * already attached starts listening immediately. The listening flag prevents registering twice and
 * makes detach a no-op when nothing was registered.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class WindowAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final ValueSupplier callback;
    public boolean listening;
    public final View view;

    public WindowAttachListener(View view, ValueSupplier valueSupplier) {
        this.view = view;
        this.callback = valueSupplier;
        view.addOnAttachStateChangeListener(this);
        onViewAttachedToWindow(view);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.callback.invoke();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        if (this.listening) {
            return;
        }
        View target = this.view;
        // A view that is not yet attached is left alone here and waits for the real attach event
        // to register.
        if (target.isAttachedToWindow()) {
            target.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.listening = true;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        if (!this.listening) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.listening = false;
    }
}

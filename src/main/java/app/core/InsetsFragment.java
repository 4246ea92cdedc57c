/*
 * Node that, while started, attaches the host view's insets holder and rebuilds its layout
 * modifier from that holder through insetsCallback. On stop it releases the holder and removes the
 * view's insets listeners once the holder's refCount drops to zero.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;

public final class InsetsFragment extends InsetsLayoutNode {
    public Function1 insetsCallback;
    public InsetsHolder lastInsets;

    @Override
    public final void onStart() {
        View view = ViewHelper.getHostView(this);
        // Reading the static map makes sure its class is initialized.
        WeakHashMap holders = InsetsHolder.cache;
        InsetsHolder insets = InsetsHolderLookup.forView(view);
        insets.attach(view);
        // insetsCallback must be set before onStart. The modifier is swapped and onAttach called
        // only when the result differs, so an equal result causes no reattach.
        LayoutModifier newModifier = (LayoutModifier) this.insetsCallback.invoke(insets);
        if (!AppUtils.objectsEqual(newModifier, this.layoutModifier)) {
            this.layoutModifier = newModifier;
            onAttach();
        }
        // Saved so onStop releases the holder attached here; until the first onStart it is null,
        // and onStop skips the release.
        this.lastInsets = insets;
        super.onStart();
    }

    @Override
    public final void onStop() {
        View view = ViewHelper.getHostView(this);
        InsetsHolder insets = this.lastInsets;
        if (insets != null && --insets.refCount == 0) {
            WeakHashMap animators = ViewStateStore.cache;
            InsetsListenerCompat.setOnApplyWindowInsetsListener(view, null);
            InsetsAnimationCompat.setWindowInsetsAnimationCallback(view, null);
            view.removeOnAttachStateChangeListener(insets.attachListener);
        }
        super.onStop();
    }

    public InsetsFragment(LayoutModifier layoutModifier) {
        super(layoutModifier);
    }
}

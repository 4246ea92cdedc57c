package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A notice's link button action: kind 0 opens the link, kind 1 copies it. The library kinds this
 * class also held (0 and 1 over a pending result and a flag, 2 forwarding to a ToggleHandler) are
 * not kept.
 */
public final class ToggleAction extends MeasurePolicyBase implements ValueSupplier, fp1 {
    public final int kind;
    public final Object target;
    public final ValueSupplier callback;
    public final Object state;
    public final Object scope;

    /**
     * The library kinds' shape (callback, pending result, scope, flag); invoking one throws.
     */
    public ToggleAction(ValueSupplier callback, MutableState target, CoroutineScope scope,
            MutableState state, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.scope = scope;
        this.state = state;
    }

    /**
     * The notice's link buttons (ComposeLambdaHost kind 6): kind 0 opens the link, kind 1 copies
     * its address to the clipboard.
     */
    public ToggleAction(Context context, LinkAction link, int kind) {
        super(0);
        this.kind = kind;
        this.target = link;
        this.scope = context;
        this.callback = null;
        this.state = null;
    }

    @Override
    public Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object scope = this.scope;
        Object state = this.state;
        ValueSupplier callback = this.callback;
        Object target = this.target;
        if (target instanceof LinkAction) {
            Context context = (Context) scope;
            String url = ((LinkAction) target).url;
            if (kind == 0) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
            }
            return unit;
        }
        // Kinds 0 and 1 over a pending result (a launched ResultAction, then the flagged callback)
        // and kind 2 (a ToggleHandler apply with a layout direction) copied library internals
        // whose types are in no file; nothing of the app builds them.
        throw new UnsupportedOperationException("ToggleAction kind " + kind);
    }
}

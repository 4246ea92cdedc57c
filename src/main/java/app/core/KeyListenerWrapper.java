/*
 * Wraps another KeyListener so that delete and forward-delete presses go to DeleteKeyHandler
 * first. Every other call, and any delete press the handler declines, is passed to the wrapped
 * listener unchanged.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        boolean z;
        // 67 is KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL; only forward delete passes true to the
        // handler.
        if (keyCode != 67) {
            if (keyCode != 112) {
                z = false;
            } else {
                z = DeleteKeyHandler.handleDelete(text, event, true);
            }
        } else {
            z = DeleteKeyHandler.handleDelete(text, event, false);
        }
        if (z) {
            // When the handler consumes the press, meta key state is adjusted as for a normal
            // keypress and the delegate is never called.
            MetaKeyKeyListener.adjustMetaAfterKeypress(text);
            return true;
        } else if (this.delegate.onKeyDown(view, text, keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }
}

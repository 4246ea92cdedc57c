/*
 * Hands an editor's text to the input method.
 */
package app.core;

import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

/** EditorInfoCompat.setInitialSurroundingText under the editor setup's name. */
public final class EditorInfoText {
    private EditorInfoText() {
    }

    public static void setInitialText(EditorInfo info, CharSequence text) {
        // The compat call takes the selection from info's initialSelStart and initialSelEnd, so
        // set those first.
        EditorInfoCompat.setInitialSurroundingText(info, text);
    }
}

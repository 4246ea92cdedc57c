/*
 * Character span whose draw step is a no-op, so text it covers keeps the paint settings it already
 * had.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineSpan extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint paint) {
        // Leaves the paint unchanged
    }
}

/*
 * Writes the stylus handwriting gestures into a text field's EditorInfo; configure does nothing
 * below API 34.
 */
package app.core;

import android.os.Build;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import java.util.Arrays;
import java.util.HashSet;

/** The handwriting gestures a text field takes, and those it previews (API 34 and later). */
public final class StylusEditorInfo {
    private StylusEditorInfo() {
    }

    public static void configure(EditorInfo info) {
        // The EditorInfo handwriting setters exist only from API 34, so older platforms keep the
        // editor's defaults.
        if (Build.VERSION.SDK_INT < 34) {
            return;
        }
        info.setSupportedHandwritingGestures(Arrays.asList(SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class,
                DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class));
        // Only the four select and delete gestures get previews, and each of them is also in the
        // supported list above.
        info.setSupportedHandwritingGesturePreviews(new HashSet<>(Arrays.asList(SelectGesture.class, DeleteGesture.class,
                SelectRangeGesture.class, DeleteRangeGesture.class)));
    }
}

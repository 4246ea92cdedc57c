package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A three-argument (scope, composer, flags) card content lambda: the Kotlin stdlib {@code Function3} under the name its callers use. */
public interface CardContent extends kotlin.jvm.functions.Function3 {
    /** The editor bar's save button content. */
    Function2 actionContent = DialogButtons.saveContent;
    /** The editor bar's delete button content. */
    Function2 optionalActionContent = DialogButtons.deleteContent;

    /** Compose's OutlinedButton; elevation and interaction source are left to their defaults. */
    static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border,
            PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content, composer, changed, defaults);
    }
}

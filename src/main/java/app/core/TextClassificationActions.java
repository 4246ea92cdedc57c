package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;

/** The text-selection menu's legacy classification item (e.g. "Call", "Open link"). */
public final class TextClassificationActions {
    private TextClassificationActions() {
    }

    /** Starts the classification's intent; a classification without one does nothing. */
    @SuppressWarnings("deprecation")
    public static void perform(Context context, TextClassification classification) {
        Intent intent = classification.getIntent();
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}

/*
 * The Content becomes the activity's root composition through activity-compose's setContent.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * activity-compose's setContent: composes the content into the activity's window.
 */
public final class ContentHost {
    private ContentHost() {
    }

    public static void setContent(ComponentActivity activity, Content content) {
        // Content is a Compose composable lambda, so it can be called as (Composer, Int).
        @SuppressWarnings("unchecked")
        Function2<androidx.compose.runtime.Composer, Integer, Unit> block = (Function2) content;
        // A null parent means no parent composition is given.
        ComponentActivityKt.setContent(activity, null, block);
    }
}

package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's resource reads (stringResource, painterResource, ...) and the settings row, under the
 * names the screens call.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String W(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String resolveString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    /** stringResource(id, args) under the licence card's name. */
    public static String formatString(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return formattedStringResource(id, args, composer);
    }

    public static String formatResource(int id, Object[] args, androidx.compose.runtime.Composer composer) {
        return formattedStringResource(id, args, composer);
    }

    public static String[] stringArrayResource(int id, Composer composer) {
        return StringResources_androidKt.stringArrayResource(id, composer, 0);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    public static Painter iconResource(int id, Composer composer, int changed) {
        return painterResource(id, composer, changed);
    }

    /** A settings row: icon, title and optional summary, calling onClick when tapped. */
    public static void item(Painter icon, String title, Function0 onClick, String summary, Function2 trailing, Composer composer, int changed, int defaults) {
        SettingRows.item(icon, title, onClick, summary, trailing, composer, changed, defaults);
    }

    /**
     * The storage list's row: its callers give trailing before summary, so the two default bits are
     * swapped into item's order (and the change bits left for item to work out).
     */
    public static void settingsRow(Painter icon, String title, Function0 onClick, Function2 trailing, String summary, Composer composer, int changed, int defaults) {
        int itemDefaults = (defaults & ~0x18) | ((defaults & 0x8) << 1) | ((defaults & 0x10) >> 1);
        SettingRows.item(icon, title, onClick, summary, trailing, composer, 0, itemDefaults);
    }

    /** A settings row with a switch. */
    public static void switchItem(Painter icon, String title, String summary, boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        SettingRows.switchItem(icon, title, summary, checked, onCheckedChange, modifier, enabled, composer, changed, defaults);
    }

    /** A checkbox with its label ({@link LabField#labelledCheckbox}). */
    public static void labelledCheckbox(Modifier modifier, String label, String description, boolean checked, Function1 onCheckedChange,
            Object icon, boolean enabled, Composer composer, int changed, int defaults) {
        LabField.labelledCheckbox(modifier, label, description, checked, onCheckedChange, icon, enabled, composer, changed, defaults);
    }

    /** A dialog's Cancel and OK buttons at the alignment, answering through onAnswer. */
    public static void rowLayout(Alignment alignment, Function1 semantics, Function1 onAnswer, Composer composer, int changed) {
        DialogButtons.row(alignment, semantics, onAnswer, composer, changed);
    }
}

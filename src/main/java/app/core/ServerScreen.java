package app.core;

import android.content.Context;
import android.widget.Toast;

/** Messages the screens show, and JSON parsing for their callers. */
public final class ServerScreen {
    private ServerScreen() {
    }

    /** The value fraction of the way from start to stop (Compose's lerp). */
    public static float interpolate(float start, float stop, float fraction) {
        return (1.0F - fraction) * start + fraction * stop;
    }

    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Same as showMessage, for a success. */
    public static void showSuccessToast(Context context, int resId) {
        showMessage(context, resId);
    }

    /** Same as showMessage. */
    public static void showToast(Context context, int resId) {
        showMessage(context, resId);
    }

    /**
     * The generic profile editor ({@link ServerEditorUi#ProfileEditor}): onSave gets the edited
     * profile and checks and stores it; onDelete and onBack close the editor.
     */
    public static void show(String id, ConfigType configType, com.belvetec.ang.dto.entities.ProfileItem initial, boolean isRunning,
            kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.Composer composer, int changed) {
        ServerEditorUi.ProfileEditor(id, configType, initial, isRunning, onDelete, onSave, onBack, composer, 0);
    }

    /** Parses JSON text into a JsonValue tree (Gson underneath). */
    public static JsonValue parseJson(String json) {
        return JsonValue.parse(json);
    }

    /**
     * The last automatic server switch as stored under "novapulse_last_switch_*" (SmartFailoverTask,
     * PostConnectOptimizer); null when none is stored (epoch "0") or its reason is unknown.
     */
    public static SwitchBannerInfo latestSwitchInfo() {
        try {
            long epochMs = Long.parseLong(MmkvManager.settings().decodeString("novapulse_last_switch_epoch_ms", "0"));
            if (epochMs <= 0L) return null;
            FailureReason reason = FailureReason.valueOf(MmkvManager.settings().decodeString("novapulse_last_switch_reason", ""));
            String badge = MmkvManager.settings().decodeString("novapulse_last_switch_badge", "");
            long delayMs = Long.parseLong(MmkvManager.settings().decodeString("novapulse_last_switch_delay_ms", "0"));
            return new SwitchBannerInfo(epochMs, reason, badge, delayMs);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Compose's OutlinedTextField as the per-app card calls it ({@link CardParts#textField}). */
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            boolean enabled, boolean readOnly, TextAppearance textStyle, kotlin.jvm.functions.Function2 label,
            kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon,
            kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix, kotlin.jvm.functions.Function2 supportingText,
            boolean singleLine, int maxLines, int minLines, androidx.compose.ui.graphics.Shape shape, ThemeColors colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        CardParts.textField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix,
                suffix, supportingText, singleLine, maxLines, minLines, shape, colors, composer, changed, changed1, defaults);
    }
}

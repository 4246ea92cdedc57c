package app.core;

import android.content.Context;
import android.widget.Toast;

/** Messages the screens show, and JSON parsing for their callers. */
public final class ServerScreen {
    private ServerScreen() {
    }

    /** Shows the string resId as a short toast. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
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
}

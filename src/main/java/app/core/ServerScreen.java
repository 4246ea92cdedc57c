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

    /**
     * The dropdown field's text field (EditableTextField mode 0): its label, placeholder, trailing
     * arrow and supporting line in the slots it gives them, with its colours.
     */
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            boolean enabled, boolean readOnly, TextAppearance textStyle, kotlin.jvm.functions.Function2 label,
            kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 supportingText,
            kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix, kotlin.jvm.functions.Function2 leadingIcon,
            boolean singleLine, int maxLines, int minLines, androidx.compose.ui.graphics.Shape shape, FieldColors colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        EditableFields.textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, trailingIcon, supportingText, colors, composer);
    }

    /** Same as showMessage: the editor form's check messages ({@link ProfileSaveAction}). */
    public static void U(Context context, int resId) {
        showMessage(context, resId);
    }

    /**
     * The profile the editor form's states describe ({@link ProfileSaveAction}): each state is
     * written into its field of the edited profile, text trimmed, empty text as unset. The type,
     * host and path states are kept per network: gRPC's mode, authority and service name, XHTTP's
     * mode, KCP's seed, else the header type, host and path. The six protocol flags and the last ten
     * slots are carried along for the form and read nowhere here.
     */
    public static com.belvetec.ang.dto.entities.ProfileItem g(boolean vmess, boolean trojan, boolean shadowsocks,
            boolean hysteria2, boolean vless, boolean socksOrHttp, com.belvetec.ang.dto.entities.ProfileItem profile,
            oy2 credential, oy2 address, oy2 port, oy2 method, oy2 flow, oy2 network, oy2 type, oy2 host, oy2 path,
            oy2 sni, oy2 alpn, oy2 fingerprint, oy2 publicKey, oy2 shortId, oy2 spiderX, oy2 finalMask,
            oy2 streamSecurity, oy2 browserDialer, oy2 mtu, oy2 kcpMtu, oy2 kcpTti, oy2 obfsPassword,
            oy2 bandwidthUp, oy2 bandwidthDown, oy2 portHopping, oy2 portHoppingInterval, oy2 pinSha256, oy2 remarks,
            oy2 xhttpExtra, oy2 secretKey, oy2 preSharedKey, oy2 localAddress, oy2 reserved, oy2 cipherSuites,
            oy2 verifyPeerCertByName, oy2 pinnedCa, oy2 insecure, oy2 mldsa65Verify, oy2 serverName, oy2 subId,
            oy2 subName, oy2 subUrl, oy2 subFlag, oy2 subExtra, oy2 subTag, oy2 subSort, oy2 loading, oy2 error) {
        String net = text(network);
        String remarksText = text(remarks);
        profile.setRemarks(remarksText == null ? "" : remarksText);
        profile.setServer(text(address));
        profile.setServerPort(text(port));
        profile.setPassword(text(credential));
        profile.setMethod(text(method));
        profile.setFlow(text(flow));
        profile.setNetwork(net);
        if ("grpc".equals(net)) {
            profile.setMode(text(type));
            profile.setAuthority(text(host));
            profile.setServiceName(text(path));
        } else {
            if ("xhttp".equals(net)) profile.setXhttpMode(text(type)); else profile.setHeaderType(text(type));
            profile.setHost(text(host));
            if ("kcp".equals(net)) profile.setSeed(text(path)); else profile.setPath(text(path));
        }
        profile.setXhttpExtra(text(xhttpExtra));
        profile.setKcpMtu(number(kcpMtu));
        profile.setKcpTti(number(kcpTti));
        profile.setFinalMask(text(finalMask));
        profile.setBrowserDialerMode(text(browserDialer));
        profile.setSecurity(text(streamSecurity));
        profile.setSni(text(sni));
        profile.setAlpn(text(alpn));
        profile.setFingerPrint(text(fingerprint));
        profile.setInsecure((Boolean) insecure.getValue());
        profile.setCipherSuites(text(cipherSuites));
        profile.setVerifyPeerCertByName(text(verifyPeerCertByName));
        profile.setPinnedCA256(text(pinnedCa));
        profile.setPinSHA256(text(pinSha256));
        profile.setPublicKey(text(publicKey));
        profile.setShortId(text(shortId));
        profile.setSpiderX(text(spiderX));
        profile.setMldsa65Verify(text(mldsa65Verify));
        profile.setSecretKey(text(secretKey));
        profile.setPreSharedKey(text(preSharedKey));
        profile.setLocalAddress(text(localAddress));
        profile.setReserved(text(reserved));
        profile.setMtu(number(mtu));
        profile.setObfsPassword(text(obfsPassword));
        profile.setPortHopping(text(portHopping));
        profile.setPortHoppingInterval(text(portHoppingInterval));
        profile.setBandwidthDown(text(bandwidthDown));
        profile.setBandwidthUp(text(bandwidthUp));
        return profile;
    }

    /** A text state's trimmed value, null when empty. */
    private static String text(oy2 state) {
        Object value = state.getValue();
        String trimmed = value == null ? "" : value.toString().trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** A text state's number, null when empty or no number. */
    private static Integer number(oy2 state) {
        String value = text(state);
        return value == null ? null : StringExtensions.toIntOrNull(value);
    }
}

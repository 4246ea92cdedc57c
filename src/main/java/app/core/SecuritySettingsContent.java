package app.core;

import android.content.Context;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The TLS entries' closing item of the editor form ({@link ProfileFormContent}): the pinned
 * certificate fetch. Its button asks the core for the SHA-256 of the certificate the server at the
 * form's address and port presents (QUIC for Hysteria2, else TLS: {@link SwitchFunction} 0 and 1)
 * and puts it in the pinned CA field. It takes every state of the form (the eight
 * slots named passwordSlot ... notesSlot hold no profile field: null); the fetch reads three.
 */
public final class SecuritySettingsContent implements Function3 {
    public final Context context;
    public final ConfigType protocol;
    public final CoroutineScope scope;
    public final oy2 address;
    public final oy2 port;
    public final oy2 pinnedCa;

    public SecuritySettingsContent(Context context, ProfileItem profileItem, CoroutineScope scope, ConfigType protocol,
            oy2 address, oy2 port, oy2 remarks, oy2 credential, oy2 method, oy2 vlessEncryption, oy2 flow, oy2 user,
            oy2 secretKey, oy2 publicKey, oy2 streamSecurity, oy2 realityPublicKey, oy2 preSharedKey, oy2 localAddress,
            oy2 reserved, oy2 mtu, oy2 obfsPassword, oy2 portHopping, oy2 portHoppingInterval, oy2 bandwidthDown,
            oy2 bandwidthUp, oy2 network, oy2 type, oy2 host, oy2 path, oy2 passwordSlot, oy2 uuidSlot, oy2 encryptionSlot,
            oy2 profileMode, oy2 ruleSlot, oy2 dnsSlot, oy2 routeSlot, oy2 xhttpExtra, oy2 finalMask, oy2 kcpMtu, oy2 kcpTti,
            oy2 browserDialer, oy2 sni, oy2 alpn, oy2 fingerprint, oy2 insecure, oy2 cipherSuites, oy2 shortId,
            oy2 spiderX, oy2 mldsa65Verify, oy2 verifyPeerCertByName, oy2 pinnedCa, oy2 pinSha256, oy2 notesSlot,
            boolean vmess, boolean shadowsocks, boolean vless, boolean socksOrHttp, boolean wireguard, boolean hysteria2) {
        this.context = context;
        this.protocol = protocol;
        this.scope = scope;
        this.address = address;
        this.port = port;
        this.pinnedCa = pinnedCa;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ServerEditorUi.TextAction(R.string.pinned_ca256_action_fetch, () -> {
            String target = address.getValue() + ":" + port.getValue();
            ServerEditorUi.fetchPin(scope, context, new SwitchFunction(protocol == ConfigType.HYSTERIA2 ? 0 : 1), target, pinnedCa);
            return r85.a;
        }, (Composer) composer, 0);
        return r85.a;
    }
}

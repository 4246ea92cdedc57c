package app.core;

import kotlin.Unit;

/**
 * A server editor's text field callback: writes the typed text into one field of the form. The
 * selector names the field: 0 SNI, 1 pinned CA, 2 final mask, 3 Hysteria2 password, 4 obfs
 * password, 5 port hopping, 6 hopping interval, 7 bandwidth down, 8 Shadowsocks password,
 * 9 Shadowsocks cipher, 10 SOCKS user, 11 SOCKS password, 12 Trojan password, 13 VLESS id,
 * 14 VLESS encryption, 15 VLESS flow, 26 HTTP user, 27 HTTP password, 28 Hysteria2 bandwidth up,
 * 29 allow-insecure (the checkbox's Boolean).
 */
public class Hysteria2Lambda implements hp1, ComposeBlock {
    public final ServerFormState form;
    public final int selector;

    public Hysteria2Lambda(ServerFormState form, int selector) {
        this.form = form;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object text) {
        return j(text);
    }

    @Override
    public Object j(Object text) {
        if (selector == 29) {
            form.allowInsecure.setValue((Boolean) text);
            return Unit.INSTANCE;
        }
        String value = (String) text;
        switch (selector) {
            case 0:
                form.sni.setValue(value);
                break;
            case 1:
                form.pinnedCa.setValue(value);
                break;
            case 2:
                form.finalMask.setValue(value);
                break;
            case 3:
            case 8:
            case 11:
            case 12:
            case 13:
                form.id.setValue(value);
                break;
            case 4:
                form.obfsPassword.setValue(value);
                break;
            case 5:
                form.portHop.setValue(value);
                break;
            case 6:
                form.portHopInterval.setValue(value);
                break;
            case 7:
                form.bandwidthDown.setValue(value);
                break;
            case 9:
            case 10:
            case 14:
                form.securityState.setValue(value);
                break;
            case 15:
                form.flowState.setValue(value);
                break;
            case 26:
                form.security.setValue(value);
                break;
            case 27:
                form.id.setValue(value);
                break;
            case 28:
                form.bandwidthUp.setValue(value);
                break;
            default:
                throw new IllegalArgumentException(getClass().getSimpleName() + " selector " + selector);
        }
        return Unit.INSTANCE;
    }
}

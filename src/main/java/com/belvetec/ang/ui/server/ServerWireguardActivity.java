/*
 * Supplies WireGuard as the editor type, so BaseServerActivity opens new profiles and empty forms
 * of that type. It also hands ServerEditorUi.Screen a lambda that draws the six WireGuard fields
 * into each form.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;

import kotlin.Unit;

import app.core.Composer;
import app.core.ConfigType;
import app.core.ServerEditorUi;
import app.core.ServerFormState;
import app.core.xq1;

/** The WireGuard editor: the shared fields, then the keys, local address, reserved bytes and MTU. */
public final class ServerWireguardActivity extends BaseServerActivity {
    public final ConfigType protocol = ConfigType.WIREGUARD;

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        // The lambda wraps each composer it receives with Composer.of before drawing, and returns
        // Unit because the Kotlin function type expects it.
        ServerEditorUi.Screen(this, (form, c) -> {
            renderFields(form, Composer.of(c), 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * Each field binds one of the form's states, so edits land in the form that the base's
     * applyFormState later copies into the profile.
     */
    public final void renderFields(ServerFormState form, Composer composer, int changed) {
        ServerEditorUi.Field(R.string.server_lab_secret_key, form.secretKey, composer, 0);
        ServerEditorUi.Field(R.string.server_lab_public_key, form.publicKey, composer, 0);
        ServerEditorUi.Field(R.string.server_lab_preshared_key, form.preSharedKey, composer, 0);
        ServerEditorUi.Field(R.string.server_lab_local_address, form.localAddress, composer, 0);
        ServerEditorUi.Field(R.string.server_lab_reserved, form.reserved, composer, 0);
        ServerEditorUi.Field(R.string.server_lab_mtu, form.mtu, composer, 0);
    }
}

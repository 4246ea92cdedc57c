/*
 * Supplies VMess as the editor type, so BaseServerActivity opens new profiles and empty forms of
 * that type. It also hands ServerEditorUi.Screen a lambda that draws the two VMess fields into
 * each form.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import app.core.Composer;
import app.core.ConfigType;
import app.core.ServerEditorUi;
import app.core.ServerFormState;
import app.core.xq1;

/** The VMess editor: the shared fields, then the user id and the security picked from a list. */
public final class ServerVmessActivity extends BaseServerActivity {
    public final ConfigType protocol = ConfigType.VMESS;

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        // The options are read from the resource array on each call and captured by the lambda, so
        // the select field offers them in the array's order.
        List<String> securityOptions = Arrays.asList(getResources().getStringArray(R.array.vmess_securitys));
        ServerEditorUi.Screen(this, (form, c) -> {
            renderFields(form, securityOptions, Composer.of(c), 0);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    public final void renderFields(ServerFormState form, List securityOptions, Composer composer, int changed) {
        ServerEditorUi.Field(R.string.server_lab_id, form.id, composer, 0);
        ServerEditorUi.SelectField(R.string.server_lab_security, form.securityState, securityOptions, composer, 0);
    }
}

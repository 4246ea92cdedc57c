/*
 * Edits an HTTP server entry on top of BaseServerActivity. getConfigType reports HTTP.
 * renderContent builds a ServerFormState with ComposeFactory and ServerFormState.SAVER, forces its
 * type to HTTP, and passes a save callback and the field block to the inherited renderServerForm.
 * renderFields draws the two HTTP-specific text fields, security and id, each writing back to the
 * form through a LambdaHolder.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;

import app.core.ActionTask;
import app.core.ArrayUtils;
import app.core.ComposeFactory;
import app.core.ComposeLambdaHost;
import app.core.ConfigType;
import app.core.ContentRenderer;
import app.core.EmptySlot;
import app.core.LabField;
import app.core.LambdaHolder;
import app.core.ParcelWriter;
import app.core.RememberHelper;
import app.core.ScopeUpdater;
import app.core.ServerFormState;
import app.core.SlotMarker;
import app.core.TaskRunner;
import app.core.UpdateScope;
import app.core.ValueSupplier;

import app.core.hp1;
import app.core.or0;
import app.core.xq1;

public final class ServerHttpActivity extends BaseServerActivity {
    public static final int $stable = 0;
    public final ConfigType configType = ConfigType.HTTP;

    @Override
    public final ConfigType getConfigType() {
        return this.configType;
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        composer.d0(-1738989003);
        int dirty = (composer.f(this) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Object scopeValue = composer.P();
            Object empty = SlotMarker.EMPTY;
            // The scope object is created only when the value read back is SlotMarker.EMPTY;
            // unlike the callbacks, it has no change test.
            if (scopeValue == empty) {
                scopeValue = RememberHelper.createCoroutineScope(composer);
                composer.l0(scopeValue);
            }
            or0 scope = (or0) scopeValue;
            Object[] inputs = new Object[0];
            // True only when bits 1 to 3 of dirty equal exactly 4: with changed 0,
            // composer.f(this) true gives dirty 4 and invalid true, while false gives dirty 2 and
            // invalid false.
            boolean invalid = (dirty & 14) == 4;
            Object initValue = composer.P();
            if (invalid || initValue == empty) {
                initValue = new TaskRunner(18, this);
                composer.l0(initValue);
            }
            ValueSupplier onExtractDefaultPort = (ValueSupplier) initValue;
            ServerFormState formState = (ServerFormState) ComposeFactory.create(inputs, ServerFormState.SAVER, onExtractDefaultPort, composer, 0);
            ConfigType currentType = this.configType;
            // Runs on every pass, so whatever type the restored form held is replaced by HTTP
            // before the form is shown.
            formState.setConfigType(currentType);
            String typeName = currentType.toString();
            // Non-short-circuit | means composer.h(formState) is called on every pass even when
            // invalid is already true, so the sequence of composer calls does not depend on
            // invalid.
            boolean invalidSave = composer.h(formState) | invalid;
            Object saveValue = composer.P();
            if (invalidSave || saveValue == empty) {
                saveValue = new ActionTask(13, this, formState);
                composer.l0(saveValue);
            }
            ValueSupplier onSave = (ValueSupplier) saveValue;
            // Worked numbers: dirty 4 gives 0x1180 | (0x800 & 0x1c00) = 0x1980, and dirty 2 gives
            // 0x1180 | 0x400 = 0x1580.
            renderServerForm(typeName, onSave, ArrayUtils.composableLambda(-895708550, new ComposeLambdaHost(15, this, formState), composer), composer, 0x1180 | dirty << 9 & 0x1c00);
        } else {
            composer.V();
        }
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new UpdateScope(changed, 12, this);
        }
    }

    public final void renderFields(ServerFormState form, xq1 composer, int changed) {
        composer.d0(-1969938843);
        int dirty = (composer.f(form) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            String securityLabel = ParcelWriter.stringResource(R.string.server_lab_security4, composer);
            String security = (String) form.security.getValue();
            // The same (dirty & 14) == 4 test decides, per field, whether its change callback is
            // rebuilt; here dirty depends on composer.f(form) rather than on this activity.
            boolean invalidSecurity = (dirty & 14) == 4;
            Object onSecurityChange = composer.P();
            Object empty = SlotMarker.EMPTY;
            if (invalidSecurity || onSecurityChange == empty) {
                onSecurityChange = new LambdaHolder(form, 26);
                composer.l0(onSecurityChange);
            }
            LabField.textField(securityLabel, security, (hp1) onSecurityChange, null, false, 0, null, 0, composer, 0, 248);
            String idLabel = ParcelWriter.stringResource(R.string.server_lab_id4, composer);
            String id = form.getId();
            boolean invalidId = (dirty & 14) == 4;
            Object onIdChange = composer.P();
            if (invalidId || onIdChange == empty) {
                onIdChange = new LambdaHolder(form, 27);
                composer.l0(onIdChange);
            }
            LabField.textField(idLabel, id, (hp1) onIdChange, null, false, 0, null, 0, composer, 0, 248);
        } else {
            composer.V();
        }
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            // The updater's block gets a ContentRenderer holding this activity, the same form and
            // changed, with 4 as its last argument.
            restartScope.block = new ContentRenderer(this, form, changed, 4);
        }
    }
}

/*
 * Renders the Shadowsocks server editor. renderContent restores or creates a ServerFormState
 * through Layouts.rememberServerForm, forces its protocol to SHADOWSOCKS and loads the security
 * choices from the ss_securitys array. It then passes a remembered save callback and a content
 * lambda to renderScaffold. renderFields draws the two protocol-specific inputs, an id text field
 * and a security selector, each wired to a handler cached against the form. validate returns true
 * for every profile.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;

import java.util.List;

import app.core.ActivityState;
import app.core.ArrayCopy;
import app.core.ComposableLambdas;
import app.core.ComposeBlock;
import app.core.Composer;
import app.core.ConfigType;
import app.core.EmptySlot;
import app.core.Hysteria2Lambda;
import app.core.LabField;
import app.core.Layouts;
import app.core.ParcelWriter;
import app.core.RememberHelper;
import app.core.ScopeUpdater;
import app.core.ServerConfigComposable;
import app.core.ServerFieldsLambda;
import app.core.ServerFormState;
import app.core.ShadowsocksFormLambda;
import app.core.TaskRunner;
import app.core.TaskScope;
import app.core.UiComposer;
import app.core.UpdateScope;
import app.core.ValueSupplier;

public final class ServerShadowsocksActivity extends BaseServerActivity {
    /**
     * Returned by getType, whose string form also becomes the screen title.
     */
    public final ConfigType protocol = ConfigType.SHADOWSOCKS;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final boolean validate(ProfileItem profile) {
        return true;
    }

    public final void renderFields(ServerFormState form, List securityOptions, Composer $composer, int $changed) {
        $composer.startRestartGroup(809804904);
        // There are two dirty bit groups: form sets 4 (changed) or 2, and securityOptions sets 32
        // or 16. 19 & $dirty equals 18 only when both are reported unchanged (2 | 16) and bit 0 is
        // clear, which makes the second shouldExecute argument false.
        int $dirty = $changed | ($composer.changed(form) ? 4 : 2) | ($composer.changed(securityOptions) ? 32 : 16);
        if (!$composer.shouldExecute($dirty & 1, (19 & $dirty) != 18)) {
            $composer.skipToGroupEnd();
        } else {
            String label1 = ParcelWriter.stringResource(R.string.server_lab_id3, $composer);
            String pwd = form.getIdValue();
            // ($dirty & 14) == 4 holds only when the form was reported changed, so the id handler
            // is recreated for a new form and reused otherwise.
            boolean changed1 = ($dirty & 14) == 4;
            Object slot1 = $composer.rememberedValue();
            if (changed1 || slot1 == EmptySlot.EMPTY) {
                slot1 = new Hysteria2Lambda(form, 8);
                $composer.updateRememberedValue(slot1);
            }
            ComposeBlock passwordHandler = (ComposeBlock) slot1;
            LabField.renderTextField(label1, pwd, passwordHandler, null, false, 0, null, 0, $composer, 0, 248);
            String label2 = ParcelWriter.stringResource(R.string.server_lab_security, $composer);
            // The selector shows the form's current security value; its handler is the case 9
            // lambda built on the same form.
            String security = (String) form.securityState.getValue();
            boolean changed2 = ($dirty & 14) == 4;
            Object slot2 = $composer.rememberedValue();
            if (changed2 || slot2 == EmptySlot.EMPTY) {
                slot2 = new Hysteria2Lambda(form, 9);
                $composer.updateRememberedValue(slot2);
            }
            ComposeBlock securityHandler = (ComposeBlock) slot2;
            // ($dirty << 3) & 896 moves the securityOptions bits up for the callee: 16 becomes 128
            // and 32 becomes 256.
            LabField.renderSelectField(label2, security, securityOptions, securityHandler, null, false, false, null, null, $composer, ($dirty << 3) & 896, 496);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block captures this activity, the form, the options list and the
            // caller's $changed.
            scopeUpdate.block = new ServerFieldsLambda(this, form, securityOptions, $changed, 17);
        }
    }

    @Override
    public final void renderContent(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-169902043);
        int $dirty = $changed | ($composer.changed(this) ? 4 : 2);
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            ActivityState screenState = BaseServerActivity.rememberActivityState($composer);
            // The task scope slot is filled once and never rebuilt, since only an EMPTY slot
            // triggers its creation.
            Object slot5 = $composer.rememberedValue();
            if (slot5 == EmptySlot.EMPTY) {
                slot5 = RememberHelper.rememberScope($composer);
                $composer.updateRememberedValue(slot5);
            }
            TaskScope scope2 = (TaskScope) slot5;
            Object[] serverFormInputs = new Object[0];
            boolean changed4 = ($dirty & 14) == 4;
            Object slot6 = $composer.rememberedValue();
            if (changed4 || slot6 == EmptySlot.EMPTY) {
                slot6 = new TaskRunner(20, this);
                $composer.updateRememberedValue(slot6);
            }
            ValueSupplier formInitializer1 = (ValueSupplier) slot6;
            // The form is restored or created through ServerFormState.SAVER; its TaskRunner case
            // 20 initializer is rebuilt only when this activity was reported changed.
            ServerFormState form3 = (ServerFormState) Layouts.rememberServerForm(serverFormInputs, ServerFormState.SAVER, formInitializer1, $composer, 0);
            // Set on every composition, so the form carries SHADOWSOCKS even when it was restored
            // from saved state.
            form3.protocolState.setValue(ConfigType.SHADOWSOCKS);
            List securityOptions = ArrayCopy.asList(ParcelWriter.stringArrayResource(R.array.ss_securitys, $composer));
            String title2 = getType().toString();
            // The save callback depends on both the form instance and this activity; a change to
            // either rebuilds it.
            boolean changed5 = $composer.changedInstance(form3) | (($dirty & 14) == 4);
            Object slot7 = $composer.rememberedValue();
            if (changed5 || slot7 == EmptySlot.EMPTY) {
                slot7 = new ShadowsocksFormLambda(this, form3);
                $composer.updateRememberedValue(slot7);
            }
            ValueSupplier saveProfile = (ValueSupplier) slot7;
            // ($dirty << 9) & 7168 shifts this activity's 2 or 4 to 1024 or 2048, and 4480 is ORed
            // in before calling renderScaffold.
            renderScaffold(title2, saveProfile, ComposableLambdas.composableLambda(-1383951446, new ServerConfigComposable(this, form3, securityOptions, screenState, scope2, 4), $composer), $composer, ($dirty << 9) & 7168 | 4480);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateScope($changed, 14, this);
        }
    }

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }
}

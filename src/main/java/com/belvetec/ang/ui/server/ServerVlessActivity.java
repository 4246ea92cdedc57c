/*
 * Renders and validates the VLESS server editor. renderContent remembers screen state and a task
 * scope, restores or creates the ServerFormState and pins its protocol to VLESS. It loads the flow
 * choices from the flows array and gives renderScaffold a remembered save callback and a content
 * lambda. renderFields draws an id text field, an encryption text field and a flow selector fed by
 * those choices. validate only requires a non-blank password.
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
import app.core.ServerScreen;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TaskScope;
import app.core.UiComposer;
import app.core.UpdateScope;
import app.core.ValueSupplier;
import app.core.VlessFormLambda;

public final class ServerVlessActivity extends BaseServerActivity {
    public final ConfigType protocol = ConfigType.VLESS;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final boolean validate(ProfileItem profile) {
        String it = profile.getPassword();
        if (it != null) {
            if (!StringUtils.isBlank(it)) {
                return true;
            }
        }
        ServerScreen.showMessage(this, R.string.server_lab_id);
        return false;
    }

    public final void renderFields(ServerFormState form, List flowOptions, Composer $composer, int $changed) {
        $composer.startRestartGroup(-285638616);
        // Two dirty groups: form sets 4 or 2 and flowOptions sets 32 or 16. Example: both
        // unchanged with $changed 0 gives 18, so 19 & 18 equals 18 and the second shouldExecute
        // argument is false.
        int $dirty = $changed | ($composer.changed(form) ? 4 : 2) | ($composer.changed(flowOptions) ? 32 : 16);
        if (!$composer.shouldExecute($dirty & 1, (19 & $dirty) != 18)) {
            $composer.skipToGroupEnd();
        } else {
            String label1 = ParcelWriter.stringResource(R.string.server_lab_id, $composer);
            String pwd = form.getIdValue();
            // Each of the three handlers (cases 13, 14 and 15) is rebuilt only when the form bits
            // equal 4 or its slot is EMPTY; the slots are read in a fixed order.
            boolean changed1 = ($dirty & 14) == 4;
            Object slot1 = $composer.rememberedValue();
            if (changed1 || slot1 == EmptySlot.EMPTY) {
                slot1 = new Hysteria2Lambda(form, 13);
                $composer.updateRememberedValue(slot1);
            }
            ComposeBlock passwordHandler = (ComposeBlock) slot1;
            LabField.renderTextField(label1, pwd, passwordHandler, null, false, 0, null, 0, $composer, 0, 248);
            String label2 = ParcelWriter.stringResource(R.string.server_lab_encryption, $composer);
            // The encryption field shows the form's current encryptionState value.
            String encryption = (String) form.encryptionState.getValue();
            boolean changed2 = ($dirty & 14) == 4;
            Object slot2 = $composer.rememberedValue();
            if (changed2 || slot2 == EmptySlot.EMPTY) {
                slot2 = new Hysteria2Lambda(form, 14);
                $composer.updateRememberedValue(slot2);
            }
            ComposeBlock encryptionHandler = (ComposeBlock) slot2;
            LabField.renderTextField(label2, encryption, encryptionHandler, null, false, 0, null, 0, $composer, 0, 248);
            String label3 = ParcelWriter.stringResource(R.string.server_lab_flow, $composer);
            // The flow selector shows flowState and offers the entries of flowOptions.
            String flow = (String) form.flowState.getValue();
            boolean changed3 = ($dirty & 14) == 4;
            Object slot3 = $composer.rememberedValue();
            if (changed3 || slot3 == EmptySlot.EMPTY) {
                slot3 = new Hysteria2Lambda(form, 15);
                $composer.updateRememberedValue(slot3);
            }
            ComposeBlock flowHandler = (ComposeBlock) slot3;
            // ($dirty << 3) & 896 shifts the flowOptions bits for the callee: 16 becomes 128 and
            // 32 becomes 256.
            LabField.renderSelectField(label3, flow, flowOptions, flowHandler, null, false, false, null, null, $composer, ($dirty << 3) & 896, 496);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block captures this activity, the form, flowOptions and the caller's
            // $changed.
            scopeUpdate.block = new ServerFieldsLambda(this, form, flowOptions, $changed, 18);
        }
    }

    @Override
    public final void renderContent(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-501824795);
        int $dirty = $changed | ($composer.changed(this) ? 4 : 2);
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            ActivityState screenState = BaseServerActivity.rememberActivityState($composer);
            Object slot5 = $composer.rememberedValue();
            // The task scope is created once, since only an EMPTY slot triggers creation, and is
            // reused afterwards.
            if (slot5 == EmptySlot.EMPTY) {
                slot5 = RememberHelper.rememberScope($composer);
                $composer.updateRememberedValue(slot5);
            }
            TaskScope scope2 = (TaskScope) slot5;
            Object[] serverFormInputs = new Object[0];
            boolean changed4 = ($dirty & 14) == 4;
            Object slot6 = $composer.rememberedValue();
            if (changed4 || slot6 == EmptySlot.EMPTY) {
                slot6 = new TaskRunner(23, this);
                $composer.updateRememberedValue(slot6);
            }
            ValueSupplier formInitializer1 = (ValueSupplier) slot6;
            // Restores or creates the form through ServerFormState.SAVER with the TaskRunner case
            // 23 initializer, which is rebuilt only when this activity changed.
            ServerFormState form3 = (ServerFormState) Layouts.rememberServerForm(serverFormInputs, ServerFormState.SAVER, formInitializer1, $composer, 0);
            // Written on every composition, so a restored form still reports VLESS.
            form3.protocolState.setValue(ConfigType.VLESS);
            // The flow choices are rebuilt from the flows array resource on each composition and
            // passed both to the content lambda and, from there, to renderFields.
            List flowOptions = ArrayCopy.asList(ParcelWriter.stringArrayResource(R.array.flows, $composer));
            String title2 = getType().toString();
            boolean changed5 = $composer.changedInstance(form3) | (($dirty & 14) == 4);
            Object slot7 = $composer.rememberedValue();
            if (changed5 || slot7 == EmptySlot.EMPTY) {
                // The save callback (VlessFormLambda) depends on the form instance and this
                // activity; a change to either rebuilds it.
                slot7 = new VlessFormLambda(this, form3);
                $composer.updateRememberedValue(slot7);
            }
            ValueSupplier saveProfile = (ValueSupplier) slot7;
            // The content lambda receives the form, flow choices, screen state and scope; the flag
            // expression maps this activity's 2 or 4 to 1024 or 2048 and adds 4480.
            renderScaffold(title2, saveProfile, ComposableLambdas.composableLambda(-1858128406, new ServerConfigComposable(this, form3, flowOptions, screenState, scope2, 5), $composer), $composer, ($dirty << 9) & 7168 | 4480);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // endRestartGroup may return null; otherwise the block holds the caller's $changed and
            // this activity for a later render.
            scopeUpdate.block = new UpdateScope($changed, 17, this);
        }
    }

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }

}

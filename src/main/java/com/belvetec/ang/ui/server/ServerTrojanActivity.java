/*
 * Renders and validates the Trojan server editor. renderContent remembers screen state and a task
 * scope, restores or creates the ServerFormState and pins its protocol to TROJAN. It then hands a
 * remembered save callback and a TrojanContentLambda to renderScaffold. renderFields draws one
 * text input for the form's id value. validate requires both a non-blank password and a non-blank
 * security value, showing a message for the first one that fails.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;

import app.core.ActivityState;
import app.core.ComposableLambdas;
import app.core.ComposeBlock;
import app.core.ConfigType;
import app.core.ContentRenderer;
import app.core.EmptySlot;
import app.core.Hysteria2Lambda;
import app.core.LabField;
import app.core.Layouts;
import app.core.ParcelWriter;
import app.core.RememberHelper;
import app.core.ScopeUpdater;
import app.core.ServerFormState;
import app.core.ServerScreen;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TaskScope;
import app.core.TrojanContentLambda;
import app.core.TrojanFormLambda;
import app.core.UiComposer;
import app.core.UpdateScope;
import app.core.ValueSupplier;

public final class ServerTrojanActivity extends BaseServerActivity {
    public final ConfigType protocol = ConfigType.TROJAN;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final boolean validate(ProfileItem profile) {
        boolean z;
        String it = profile.getPassword();
        // A null password counts as missing, the same as a blank one such as "   ", which
        // StringUtils.isBlank rejects.
        if (it != null) {
            z = !StringUtils.isBlank(it);
        } else {
            z = false;
        }
        if (!z) {
            // For a failed password check this shows the server_lab_id3 message and stops before
            // security is examined.
            ServerScreen.showMessage(this, R.string.server_lab_id3);
            return false;
        }
        String it2 = profile.getSecurity();
        // Example: password "secret" with security null reaches the message below; only when both
        // fields hold non-blank text does the method return true.
        if (it2 != null) {
            if (!StringUtils.isBlank(it2)) {
                return true;
            }
        }
        ServerScreen.showMessage(this, R.string.server_lab_stream_security);
        return false;
    }

    public final void renderFields(ServerFormState form, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(2052524651);
        // A single parameter: 4 when the form changed, 2 otherwise, ORed with the caller's
        // $changed before the skip test.
        int $dirty = ($composer.changed(form) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            // The label comes from server_lab_id3, the same resource whose message validate shows
            // when the password is blank.
            String pwd = ParcelWriter.stringResource(R.string.server_lab_id3, $composer);
            String value = form.getIdValue();
            boolean otherFlag = ($dirty & 14) == 4;
            Object slot2 = $composer.rememberedValue();
            // The case 12 handler is recreated only when the form was reported changed or the slot
            // is EMPTY.
            if (otherFlag || slot2 == EmptySlot.EMPTY) {
                slot2 = new Hysteria2Lambda(form, 12);
                $composer.updateRememberedValue(slot2);
            }
            ComposeBlock handler = (ComposeBlock) slot2;
            LabField.renderTextField(pwd, value, handler, null, false, 0, null, 0, $composer, 0, 248);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block captures this activity, the form and the caller's $changed.
            scopeUpdate.block = new ContentRenderer(this, form, $changed, 8);
        }
    }

    @Override
    public final void renderContent(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(719121977);
        int $dirty = $changed | ($composer.changed(this) ? 4 : 2);
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            // Screen state and a once-created task scope are both passed on to the content lambda
            // below.
            ActivityState screenState = BaseServerActivity.rememberActivityState($composer);
            Object slot4 = $composer.rememberedValue();
            if (slot4 == EmptySlot.EMPTY) {
                slot4 = RememberHelper.rememberScope($composer);
                $composer.updateRememberedValue(slot4);
            }
            TaskScope scope2 = (TaskScope) slot4;
            Object[] inputs = new Object[0];
            boolean otherFlag3 = ($dirty & 14) == 4;
            Object slot6 = $composer.rememberedValue();
            if (otherFlag3 || slot6 == EmptySlot.EMPTY) {
                slot6 = new TaskRunner(22, this);
                $composer.updateRememberedValue(slot6);
            }
            ValueSupplier formInitializer = (ValueSupplier) slot6;
            // The form comes from ServerFormState.SAVER with the TaskRunner case 22 initializer,
            // which is rebuilt only when this activity changed.
            ServerFormState form = (ServerFormState) Layouts.rememberServerForm(inputs, ServerFormState.SAVER, formInitializer, $composer, 0);
            // Written on every composition, so a restored form still reports TROJAN.
            form.protocolState.setValue(ConfigType.TROJAN);
            String title2 = getType().toString();
            // The save callback (TrojanFormLambda) is rebuilt when the form instance or this
            // activity changes.
            boolean otherFlag5 = $composer.changedInstance(form) | (($dirty & 14) == 4);
            Object slot7 = $composer.rememberedValue();
            if (otherFlag5 || slot7 == EmptySlot.EMPTY) {
                slot7 = new TrojanFormLambda(this, form);
                $composer.updateRememberedValue(slot7);
            }
            ValueSupplier saveProfile = (ValueSupplier) slot7;
            // ($dirty << 9) & 7168 moves this activity's 2 or 4 to 1024 or 2048, and 4480 is ORed
            // in before calling renderScaffold.
            renderScaffold(title2, saveProfile, ComposableLambdas.composableLambda(-1313557506, new TrojanContentLambda(this, form, screenState, scope2, 8), $composer), $composer, ($dirty << 9) & 7168 | 4480);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateScope($changed, 16, this);
        }
    }

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }

}

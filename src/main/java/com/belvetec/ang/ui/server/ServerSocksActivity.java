/*
 * Renders the SOCKS server editor. renderContent restores or creates the ServerFormState and sets
 * its protocol from getType() on every composition. It then passes a remembered save action and a
 * content lambda to renderScaffold. renderFields draws two text inputs, one bound to the form's
 * password state and one to its id value, each through a handler cached against the form.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;

import app.core.ActionTask;
import app.core.ComposableLambdas;
import app.core.ComposeBlock;
import app.core.ComposeLambdaHost;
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
import app.core.TaskRunner;
import app.core.TaskScope;
import app.core.UiComposer;
import app.core.UpdateScope;
import app.core.ValueSupplier;

public final class ServerSocksActivity extends BaseServerActivity {
    /**
     * Source of getType(), which both sets the form's protocol and supplies the title string.
     */
    public final ConfigType protocol = ConfigType.SOCKS;

    public static final int DEFAULT_POSITION = 0;

    public final void renderFields(ServerFormState form, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(1191691818);
        // With one parameter only bits 1 to 3 carry its state: 4 when the form changed, 2 when
        // not. Example: $changed 0 with an unchanged form gives $dirty 2, so 3 & 2 equals 2 and
        // the second shouldExecute argument is false.
        int $dirty = ($composer.changed(form) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            String label1 = ParcelWriter.stringResource(R.string.server_lab_security4, $composer);
            // The first field shows passwordState and the second shows the id value; each has its
            // own cached handler (cases 10 and 11).
            String password = (String) form.passwordState.getValue();
            // The handler is recreated only when the form bits equal 4 (reported changed) or the
            // slot is still EMPTY.
            boolean changed = ($dirty & 14) == 4;
            Object slot1 = $composer.rememberedValue();
            if (changed || slot1 == EmptySlot.EMPTY) {
                slot1 = new Hysteria2Lambda(form, 10);
                $composer.updateRememberedValue(slot1);
            }
            ComposeBlock passwordHandler = (ComposeBlock) slot1;
            LabField.renderTextField(label1, password, passwordHandler, null, false, 0, null, 0, $composer, 0, 248);
            String label2 = ParcelWriter.stringResource(R.string.server_lab_id4, $composer);
            String pwd = form.getIdValue();
            boolean changed2 = ($dirty & 14) == 4;
            Object slot2 = $composer.rememberedValue();
            if (changed2 || slot2 == EmptySlot.EMPTY) {
                slot2 = new Hysteria2Lambda(form, 11);
                $composer.updateRememberedValue(slot2);
            }
            ComposeBlock idHandler = (ComposeBlock) slot2;
            LabField.renderTextField(label2, pwd, idHandler, null, false, 0, null, 0, $composer, 0, 248);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block captures this activity, the same form and the caller's $changed.
            scopeUpdate.block = new ContentRenderer(this, form, $changed, 7);
        }
    }

    @Override
    public final void renderContent(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(192261861);
        int $dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        if (!$composer.shouldExecute($dirty & 1, (3 & $dirty) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            // No ActivityState is remembered in this editor; this slot is filled once with a task
            // scope and kept across compositions.
            Object slot = $composer.rememberedValue();
            if (slot == EmptySlot.EMPTY) {
                slot = RememberHelper.rememberScope($composer);
                $composer.updateRememberedValue(slot);
            }
            TaskScope scope2 = (TaskScope) slot;
            Object[] serverFormInputs = new Object[0];
            boolean changed3 = ($dirty & 14) == 4;
            Object slot6 = $composer.rememberedValue();
            if (changed3 || slot6 == EmptySlot.EMPTY) {
                slot6 = new TaskRunner(21, this);
                $composer.updateRememberedValue(slot6);
            }
            ValueSupplier formInitializer1 = (ValueSupplier) slot6;
            // Restores or creates the form with the TaskRunner case 21 initializer, which is
            // rebuilt only when this activity changed.
            ServerFormState form3 = (ServerFormState) Layouts.rememberServerForm(serverFormInputs, ServerFormState.SAVER, formInitializer1, $composer, 0);
            // Runs on every composition through setProtocol, so the form stays on the SOCKS type
            // after a restore.
            form3.setProtocol(getType());
            String title2 = getType().toString();
            // The save action (ActionTask case 15) is rebuilt when the form instance or this
            // activity changes.
            boolean changed4 = $composer.changedInstance(form3) | (($dirty & 14) == 4);
            Object slot7 = $composer.rememberedValue();
            if (changed4 || slot7 == EmptySlot.EMPTY) {
                slot7 = new ActionTask(15, this, form3);
                $composer.updateRememberedValue(slot7);
            }
            ValueSupplier saveProfile = (ValueSupplier) slot7;
            // The content lambda (ComposeLambdaHost case 17) receives this activity and the form;
            // the flag expression maps this activity's 2 or 4 to 1024 or 2048 and adds 4480.
            renderScaffold(title2, saveProfile, ComposableLambdas.composableLambda(-1164041750, new ComposeLambdaHost(17, this, form3), $composer), $composer, ($dirty << 9) & 7168 | 4480);
        }
        ScopeUpdater scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateScope($changed, 15, this);
        }
    }

    @Override
    public final ConfigType getType() {
        return this.protocol;
    }

}

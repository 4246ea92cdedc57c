/*
 * Edits a Hysteria2 server entry on top of BaseServerActivity. validate refuses a profile with a
 * blank password and shows a toast, and it fills in "tls" when security is blank before accepting.
 * renderContent builds a ServerFormState through ComposeFactory with ServerFormState.SAVER, sets
 * its type state to HYSTERIA2, and passes a save callback plus the field block to the inherited
 * renderServerForm. renderFields draws nine text fields and one checkbox, each bound to one value
 * on the form.
 */
package com.belvetec.ang.ui.server;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;

import app.core.ActionTask;
import app.core.ArrayUtils;
import app.core.ComposeFactory;
import app.core.ComposeLambdaHost;
import app.core.ConfigType;
import app.core.ContentRenderer;
import app.core.EmptySlot;
import app.core.Hysteria2Lambda;
import app.core.LabField;
import app.core.LambdaHolder;
import app.core.ParcelWriter;
import app.core.RememberHelper;
import app.core.ScopeUpdater;
import app.core.ServerFormState;
import app.core.ServerScreen;
import app.core.SlotMarker;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.UpdateScope;
import app.core.ValueSupplier;

import app.core.hp1;
import app.core.or0;
import app.core.xq1;

public final class ServerHysteria2Activity extends BaseServerActivity {
    public static final int $stable = 0;
    public final ConfigType configType = ConfigType.HYSTERIA2;

    @Override
    public final boolean validate(ProfileItem config) {
        // Returns false and leaves config untouched when the password is null or
        // StringUtils.isBlank reports it blank; the toast reuses R.string.server_lab_id3, the same
        // resource that labels the first field in renderFields.
        String password = config.getPassword();
        if (password == null || StringUtils.isBlank(password)) {
            ServerScreen.showToast(this, R.string.server_lab_id3);
            return false;
        }
        String security = config.getSecurity();
        // Validation also mutates its argument: a null or blank security is replaced by "tls" in
        // place, so after a true result the caller's object carries "tls" when security was empty.
        if (security == null || StringUtils.isBlank(security)) {
            config.setSecurity("tls");
        }
        // For example, a null password gives a toast and false, while password "abc" with security
        // null becomes security "tls" and returns true.
        return true;
    }

    @Override
    public final ConfigType getConfigType() {
        return this.configType;
    }

    @Override
    public final void renderContent(int changed, xq1 composer) {
        composer.d0(522057957);
        int dirty = (composer.f(this) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            Object scopeValue = composer.P();
            Object empty = SlotMarker.EMPTY;
            // Created only when the value read back is SlotMarker.EMPTY, with no change test;
            // otherwise the value read back is used as is.
            if (scopeValue == empty) {
                scopeValue = RememberHelper.createCoroutineScope(composer);
                composer.l0(scopeValue);
            }
            or0 scope = (or0) scopeValue;
            Object[] inputs = new Object[0];
            // With changed 0, composer.f(this) true gives dirty 4 and invalid true, while false
            // gives dirty 2 and invalid false.
            boolean invalid = (dirty & 14) == 4;
            Object initValue = composer.P();
            if (invalid || initValue == empty) {
                initValue = new TaskRunner(19, this);
                composer.l0(initValue);
            }
            ValueSupplier onExtractDefaultPort = (ValueSupplier) initValue;
            ServerFormState formState = (ServerFormState) ComposeFactory.create(inputs, ServerFormState.SAVER, onExtractDefaultPort, composer, 0);
            // Writes the state directly instead of calling setConfigType as the HTTP screen does;
            // because this runs on each pass, the form's type is HYSTERIA2 whatever the restored
            // form held.
            formState.configType.setValue(ConfigType.HYSTERIA2);
            String typeName = this.configType.toString();
            // Using | rather than || keeps composer.h(formState) evaluated on every pass, whatever
            // the value of invalid.
            boolean invalidSave = composer.h(formState) | invalid;
            Object saveValue = composer.P();
            if (invalidSave || saveValue == empty) {
                saveValue = new ActionTask(14, this, formState);
                composer.l0(saveValue);
            }
            ValueSupplier onSave = (ValueSupplier) saveValue;
            // The save callback and the ComposeLambdaHost both receive the same formState object,
            // so the fields and the save share one ServerFormState.
            renderServerForm(typeName, onSave, ArrayUtils.composableLambda(-914778390, new ComposeLambdaHost(16, this, formState), composer), composer, 0x1180 | dirty << 9 & 0x1c00);
        } else {
            composer.V();
        }
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new UpdateScope(changed, 13, this);
        }
    }

    public final void renderFields(ServerFormState form, xq1 composer, int changed) {
        composer.d0(-1065489538);
        // dirty here depends on composer.f(form), and every field below uses the same (dirty & 14)
        // == 4 test, so when that test holds all ten callbacks are rebuilt on the same pass.
        int dirty = (composer.f(form) ? 4 : 2) | changed;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            // Every field follows one pattern: a label from a string resource, the current value
            // from the form, and a change callback created only when the test holds or the value
            // read back is SlotMarker.EMPTY.
            String idLabel = ParcelWriter.stringResource(R.string.server_lab_id3, composer);
            // Unlike the other fields, the id value comes from form.getId() rather than from a
            // state's getValue().
            String id = form.getId();
            boolean invalidId = (dirty & 14) == 4;
            Object onIdChange = composer.P();
            Object empty = SlotMarker.EMPTY;
            if (invalidId || onIdChange == empty) {
                // Hysteria2Lambda indices 3 to 7 serve the first five fields, LambdaHolder 28 and
                // 29 serve the bandwidth-up field and the checkbox, and indices 0 to 2 serve the
                // last three; keep each index paired with its field when reordering.
                onIdChange = new Hysteria2Lambda(form, 3);
                composer.l0(onIdChange);
            }
            LabField.textField(idLabel, id, (hp1) onIdChange, null, false, 0, null, 0, composer, 0, 248);
            String obfsLabel = ParcelWriter.stringResource(R.string.server_obfs_password, composer);
            String obfsPassword = (String) form.obfsPassword.getValue();
            boolean invalidObfs = (dirty & 14) == 4;
            Object onObfsChange = composer.P();
            if (invalidObfs || onObfsChange == empty) {
                onObfsChange = new Hysteria2Lambda(form, 4);
                composer.l0(onObfsChange);
            }
            LabField.textField(obfsLabel, obfsPassword, (hp1) onObfsChange, null, false, 0, null, 0, composer, 0, 248);
            String portHopLabel = ParcelWriter.stringResource(R.string.server_lab_port_hop, composer);
            String portHop = (String) form.portHop.getValue();
            boolean invalidPortHop = (dirty & 14) == 4;
            Object onPortHopChange = composer.P();
            if (invalidPortHop || onPortHopChange == empty) {
                onPortHopChange = new Hysteria2Lambda(form, 5);
                composer.l0(onPortHopChange);
            }
            LabField.textField(portHopLabel, portHop, (hp1) onPortHopChange, null, false, 0, null, 0, composer, 0, 248);
            String intervalLabel = ParcelWriter.stringResource(R.string.server_lab_port_hop_interval, composer);
            String portHopInterval = (String) form.portHopInterval.getValue();
            boolean invalidInterval = (dirty & 14) == 4;
            Object onIntervalChange = composer.P();
            if (invalidInterval || onIntervalChange == empty) {
                onIntervalChange = new Hysteria2Lambda(form, 6);
                composer.l0(onIntervalChange);
            }
            LabField.textField(intervalLabel, portHopInterval, (hp1) onIntervalChange, null, false, 0, null, 0, composer, 0, 248);
            String downLabel = ParcelWriter.stringResource(R.string.server_lab_bandwidth_down, composer);
            String bandwidthDown = (String) form.bandwidthDown.getValue();
            boolean invalidDown = (dirty & 14) == 4;
            Object onDownChange = composer.P();
            if (invalidDown || onDownChange == empty) {
                onDownChange = new Hysteria2Lambda(form, 7);
                composer.l0(onDownChange);
            }
            LabField.textField(downLabel, bandwidthDown, (hp1) onDownChange, null, false, 0, null, 0, composer, 0, 248);
            String upLabel = ParcelWriter.stringResource(R.string.server_lab_bandwidth_up, composer);
            String bandwidthUp = (String) form.bandwidthUp.getValue();
            boolean invalidUp = (dirty & 14) == 4;
            Object onUpChange = composer.P();
            if (invalidUp || onUpChange == empty) {
                onUpChange = new LambdaHolder(form, 28);
                composer.l0(onUpChange);
            }
            LabField.textField(upLabel, bandwidthUp, (hp1) onUpChange, null, false, 0, null, 0, composer, 0, 248);
            String insecureLabel = ParcelWriter.stringResource(R.string.server_lab_allow_insecure, composer);
            // The cast to Boolean unboxes the value, so a null in allowInsecure would throw a
            // NullPointerException here.
            boolean allowInsecure = (Boolean) form.allowInsecure.getValue();
            boolean invalidInsecure = (dirty & 14) == 4;
            Object onInsecureChange = composer.P();
            if (invalidInsecure || onInsecureChange == empty) {
                onInsecureChange = new LambdaHolder(form, 29);
                composer.l0(onInsecureChange);
            }
            // The only non-text control, it receives allowInsecure and LambdaHolder 29 through
            // ParcelWriter.labelledCheckbox rather than LabField.textField.
            ParcelWriter.labelledCheckbox(null, insecureLabel, null, allowInsecure, (hp1) onInsecureChange, null, false, composer, 0, 101);
            String sniLabel = ParcelWriter.stringResource(R.string.server_lab_sni, composer);
            String sni = (String) form.sni.getValue();
            boolean invalidSni = (dirty & 14) == 4;
            Object onSniChange = composer.P();
            if (invalidSni || onSniChange == empty) {
                onSniChange = new Hysteria2Lambda(form, 0);
                composer.l0(onSniChange);
            }
            LabField.textField(sniLabel, sni, (hp1) onSniChange, null, false, 0, null, 0, composer, 0, 248);
            String pinnedLabel = ParcelWriter.stringResource(R.string.server_lab_pinned_ca256, composer);
            String pinnedCa = (String) form.pinnedCa.getValue();
            boolean invalidPinned = (dirty & 14) == 4;
            Object onPinnedChange = composer.P();
            if (invalidPinned || onPinnedChange == empty) {
                onPinnedChange = new Hysteria2Lambda(form, 1);
                composer.l0(onPinnedChange);
            }
            LabField.textField(pinnedLabel, pinnedCa, (hp1) onPinnedChange, null, false, 0, null, 0, composer, 0, 248);
            String maskLabel = ParcelWriter.stringResource(R.string.server_lab_final_mask, composer);
            // The final-mask field closes the list; a new field added after it needs its own
            // composer.P() and l0 pair in the same shape.
            String finalMask = (String) form.finalMask.getValue();
            boolean invalidMask = (dirty & 14) == 4;
            Object onMaskChange = composer.P();
            if (invalidMask || onMaskChange == empty) {
                onMaskChange = new Hysteria2Lambda(form, 2);
                composer.l0(onMaskChange);
            }
            LabField.textField(maskLabel, finalMask, (hp1) onMaskChange, null, false, 0, null, 0, composer, 0, 248);
        } else {
            composer.V();
        }
        // When composer.t() gives a non-null updater, its block gets a ContentRenderer over this
        // activity, the form and changed, with 5 as the last argument where the HTTP screen passes
        // 4.
        ScopeUpdater restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new ContentRenderer(this, form, changed, 5);
        }
    }
}

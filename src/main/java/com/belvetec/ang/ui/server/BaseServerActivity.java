package com.belvetec.ang.ui.server;

import android.content.Intent;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.base.BaseComponentActivity;
import com.quietstorm.ng.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.core.ActivityState;
import app.core.Composer;
import app.core.ConfigType;
import app.core.FileUtil;
import app.core.MmkvManager;
import app.core.ServerEditorUi;
import app.core.ServerFormState;
import app.core.UiComposer;
import app.core.xq1;

/**
 * Base of the protocol editors: it loads the profile named by the "guid" extra (or starts a new one
 * of the editor's type), and saves the edited form back to storage. Subclasses give the type, their
 * own checks (validate) and their fields; the shared fields and the scaffold are drawn here.
 */
public abstract class BaseServerActivity extends BaseComponentActivity {
    /** Compose stability of this class, under each name the callers read it by. */
    public static final int $stable = 0;
    public static final int stability = 0;
    public static final int STABILITY = 0;
    public static final int STABLE = 0;
    public static final int BASE_INDEX = 0;
    public static final int defaultFlags = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_POSITION = 0;

    /** The intent extra holding the guid of the profile to edit (absent for a new profile). */
    public static final String EXTRA_GUID = "guid";

    /** True while a save or delete is running; the delete action is hidden meanwhile. */
    public final MutableState<Boolean> busyState =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** The editor's protocol; each editor gives it under this name or as getConfigType. */
    public ConfigType getType() {
        return getConfigType();
    }

    public ConfigType getConfigType() {
        return getType();
    }

    /** The protocol's own checks on the profile about to be saved; a failed check shows a toast. */
    public boolean validate(ProfileItem profile) {
        return true;
    }

    /** The guid of the edited profile, or "" for a new one. */
    public final String getServerId() {
        String guid = getIntent().getStringExtra(EXTRA_GUID);
        return guid == null ? "" : guid;
    }

    /** The stored profile being edited, or null for a new one. */
    public final ProfileItem getProfile() {
        String guid = getServerId();
        return guid.length() == 0 ? null : MmkvManager.getProfile(guid);
    }

    /** The form's first state: the stored profile's fields, or an empty form of this type. */
    public ServerFormState getState() {
        ProfileItem profile = getProfile();
        return profile == null ? new ServerFormState(getType()) : ServerFormState.from(profile);
    }

    /**
     * Saves the form: the shared fields are checked (remarks, address, and a port except for
     * HYSTERIA2), then validate; on success the profile is stored and the editor returns RESULT_OK
     * with the PROFILE_EDITOR_* extras the main screen reads.
     */
    public void applyFormState(ServerFormState form) {
        ProfileItem profile = getProfile();
        if (profile == null) {
            profile = ProfileItem.Companion.create(getType());
        }
        form.applyTo(profile);
        if (profile.getRemarks().length() == 0) {
            toast(R.string.server_lab_remarks);
            return;
        }
        if (profile.getServer() == null) {
            toast(R.string.server_lab_address);
            return;
        }
        if (profile.getConfigType() != ConfigType.HYSTERIA2 && !isPort(profile.getServerPort())) {
            toast(R.string.server_lab_port);
            return;
        }
        if (!validate(profile)) {
            return;
        }
        busyState.setValue(Boolean.TRUE);
        // The list row's address:port, as the generic editor sets it (DispatchFunction 22).
        profile.setDescription(FileUtil.buildDescription(profile));
        String guid = MmkvManager.saveServerConfig(profile, getServerId());
        busyState.setValue(Boolean.FALSE);
        toast(R.string.toast_success);
        finishWith("saved", guid);
    }

    /** Deletes the edited profile and returns to the caller. */
    public void deleteProfile() {
        String guid = getServerId();
        if (guid.length() == 0) {
            return;
        }
        busyState.setValue(Boolean.TRUE);
        MmkvManager.removeServer(guid);
        busyState.setValue(Boolean.FALSE);
        finishWith("deleted", guid);
    }

    private void finishWith(String action, String guid) {
        Intent intent = new Intent();
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", action);
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    private static boolean isPort(String text) {
        if (text == null) {
            return false;
        }
        try {
            int port = Integer.parseInt(text);
            return port > 0 && port <= 65535;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void renderContent(int changed, Composer composer) {
        renderContent(changed, Composer.of(composer));
    }

    /** The editor's screen; editors override this or the UiComposer form. */
    public void renderContent(int changed, xq1 composer) {
        renderContent(changed, (UiComposer) composer);
    }

    public void renderContent(int changed, UiComposer composer) {
    }

    /** The form's body as a composable lambda draws it: the shared fields. */
    public void renderForm(ServerFormState form, Composer composer, int changed) {
        renderHeader(form, composer, changed);
    }

    /** The shared fields: remarks, address and port. */
    public void renderHeader(ServerFormState form, Composer composer, int changed) {
        ServerEditorUi.Header(form, composer, 0);
    }

    public final void renderContent(ServerFormState form, Composer composer, int changed) {
        renderHeader(form, composer, changed);
    }

    /**
     * The editor's screen: the title, a back action, delete (for a stored profile) and save in the
     * top bar, and the form content scrolling below.
     */
    public final void renderScaffold(String title, Function0 onSave, Function2 content, Composer composer, int changed) {
        ServerEditorUi.Scaffold(this, title, onSave, content, composer, 0);
    }

    public final void renderServerForm(String title, Function0 onSave, Function2 content, Composer composer, int changed) {
        renderScaffold(title, onSave, content, composer, changed);
    }

    /** The editor's screen state, kept across recompositions. */
    public static ActivityState rememberActivityState(Composer composer) {
        return ServerEditorUi.rememberActivityState(composer, 0);
    }

    /** Below the fields: a progress bar while a save runs. */
    public final void renderFooter(ServerFormState form, ActivityState state, Composer composer, int changed) {
        ServerEditorUi.Footer(state, composer, 0);
    }

    /** The form's save button; onSave runs on the screen's scope. */
    public final void renderAction(ServerFormState form, ActivityState state, CoroutineScope scope, Function0 onSave, Composer composer, int changed) {
        ServerEditorUi.Action(state, scope, onSave, composer, 0);
    }
}

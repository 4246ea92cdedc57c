/*
 * Routes activity results back into MainActivity, choosing the branch by the requestCode fixed at
 * construction. Code 0 starts or chooses a config on an OK result. Code 1 handles a profile editor
 * that saved or deleted a profile by reloading servers and possibly restarting the service. Any
 * other code applies pending settings changes. In the last two branches the server reload is
 * always requested before any service restart.
 */
package app.core;

import android.content.Intent;

import com.belvetec.ang.ui.main.MainActivity;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActivityResultHandler implements ResultCallback2 {
    public final int requestCode;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.requestCode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity activity = this.activity;
        switch (this.requestCode) {
            case 0: {
                ActivityResultData result = (ActivityResultData) obj;
                // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves the activity
                // untouched.
                if (result.resultCode == -1) {
                    activity.startOrChooseConfig();
                }
                return;
            }
            case 1: {
                ActivityResultData result = (ActivityResultData) obj;
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null) {
                        // Only the two listed actions go further. A missing extra, a null intent
                        // or any other action string reaches the return with no reload.
                        String action = intent.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION");
                        if (action != null && (action.equals("saved") || action.equals("deleted"))) {
                            boolean restartService = intent.getBooleanExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE",
                                    false);
                            // a saved profile that is the selected one also needs a restart
                            boolean selectedSaved = action.equals("saved")
                                    && ObjectChecks.areEqual(intent.getStringExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID"),
                                    ((MainUiState) activity.getViewModel().getUiStateFlow().getValue()).selectedGuid);
                            // Reload runs for both saved and deleted before the restart decision,
                            // so the list refreshes even when no restart follows. Example: action
                            // deleted with the restart extra false gives a reload only.
                            activity.getViewModel().handleEvent(ReloadServers.INSTANCE);
                            if (restartService || selectedSaved) {
                                ServiceControl.restart(activity);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Each flag is read and cleared in its own statement, so both compareAndSet calls
                // always run. A flag that is already false yields false, so each true setting is
                // acted on at most once.
                boolean restartPending = SettingsChanges.restartPending.compareAndSet(true, false);
                boolean reloadPending = SettingsChanges.reloadPending.compareAndSet(true, false);
                ServersViewModel viewModel = activity.getViewModel();
                MutableStateFlow state = viewModel.get_uiState();
                Object current;
                // Repeats until compareAndSet accepts a copy built from the value just read; the copy carries
                // the two display preferences read fresh.
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current,
                        MainUiState.copy((MainUiState) current, null, null, null, false, false, null, null,
                        MmkvManager.settingsStorage().decodeBool("pref_confirm_remove", false),
                        MmkvManager.settingsStorage().decodeBool("pref_double_column_display", false), null, false, 0, 0,
                        null, 15999)));
                // The display preferences are already set in the state flow before the reload
                // event is sent.
                if (reloadPending) {
                    activity.getViewModel().handleEvent(ReloadServers.INSTANCE);
                }
                if (restartPending) {
                    ServiceControl.restart(activity);
                }
                return;
            }
        }
    }
}

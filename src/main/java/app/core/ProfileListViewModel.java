/*
 * Keeps a mutable copy of the profiles loaded from MmkvManager and publishes the list
 * ListUtils.toList builds from it through uiState, which profileState exposes read-only. reload
 * refills the same ArrayList in place and sets a newly built list. A state flow does not re-emit a
 * value equal to its current one, so an unchanged profile set produces no new emission.
 */
package app.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileListViewModel extends BaseViewModel {
    public final ArrayList profileList;
    public final StateFlow profileState;
    public final MutableStateFlow uiState;

    public ProfileListViewModel(Application application) {
        super(application);
        ArrayList profiles = MmkvManager.loadProfiles();
        this.profileList = new ArrayList<>(profiles);
        this.uiState = MutableStates.create(ListUtils.toList(this.profileList));
        this.profileState = RememberHelper.asReadOnly(this.uiState);
    }

    public final void reload() {
        this.profileList.clear();
        this.profileList.addAll(MmkvManager.loadProfiles());
        List list = ListUtils.toList(this.profileList);
        this.uiState.setValue(list);
    }
}

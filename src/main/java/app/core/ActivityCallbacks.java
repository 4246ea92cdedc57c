package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belvetec.ang.ui.main.MainActivity;

/**
 * MainActivity's callbacks. Kind 0: the factory of its ServersViewModel, with the AppStore that
 * shares the view model's state. Kind 1: back, which sends the app to the background as the gamepad
 * B button does.
 */
public final class ActivityCallbacks implements ValueSupplier {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallbacks(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    AppStore store = new AppStore(activity.getApplication());
                    ServersViewModel viewModel = new ServersViewModel(activity.getApplication(), store);
                    store.uiState = viewModel.getUiStateFlow();
                    return (T) viewModel;
                }
            };
        }
        activity.moveTaskToBack(false);
        return kotlin.Unit.INSTANCE;
    }
}

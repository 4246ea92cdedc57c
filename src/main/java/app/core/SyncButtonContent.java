package app.core;

/** The licence card's update-check button label (kind 3): the check-for-update label ({@link StateReflectiveMatcher}). */
public final class SyncButtonContent implements ComposeFunction3 {
    public final StateReflectiveMatcher label;

    public SyncButtonContent(UpdateUiState state, int kind) {
        this.label = new StateReflectiveMatcher(state, kind);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return label.invoke(scope, composer, changed);
    }
}

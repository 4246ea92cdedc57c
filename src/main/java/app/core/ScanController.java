package app.core;

public final class ScanController implements ScanEventHandler {
    public final ScanStore dispatcher;

    // defaultConfig is typed Object: DefaultConfig (left out) is an abstract holder of the left-out
    // MultiRoleAdapter kind 8, with no instance that could be passed here.
    public ScanController(InitialState initial, SaveRequest saveRequest, SuccessLoop successLoop,
            FailureLoop failureLoop, UiStateListener uiStateChanged, SaveConfirmation confirmSave,
            ScanConfig config, Object defaultConfig,
            ScanStore store, DismissAction dismiss) {
        // Each getClass call throws NullPointerException during construction if that argument is
        // null; config is the one parameter not checked this way.
        initial.getClass();
        saveRequest.getClass();
        successLoop.getClass();
        failureLoop.getClass();
        uiStateChanged.getClass();
        confirmSave.getClass();
        defaultConfig.getClass();
        store.getClass();
        dismiss.getClass();
        this.dispatcher = store;
        ConfigLoader configLoader = new ConfigLoader(defaultConfig, 0);
        new LazyHolder(configLoader);
        ControllerTask controllerTask = new ControllerTask(13, this);
        new LazyHolder(controllerTask);
        new ControllerState();
    }

    @Override
    public final void onEvent(int i) {
    }
}

package app.core;

public final class ScanController implements ScanEventHandler {
    public final ScanStore dispatcher;

    public ScanController(InitialState initial, SaveRequest saveRequest, SuccessLoop successLoop,
            FailureLoop failureLoop, UiStateListener uiStateChanged, SaveConfirmation confirmSave,
            ScanConfig config, DefaultConfig defaultConfig,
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

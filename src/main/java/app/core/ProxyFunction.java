package app.core;

import com.belvetec.ang.ui.perappproxy.PerAppProxyActivity;

/** The per-app screen's handlers: 0 toggles a package, 1 sets bypass mode, 2 searches. */
public final class ProxyFunction implements ValueConsumer {
    private final PerAppProxyActivity activity;
    private final int kind;

    public ProxyFunction(PerAppProxyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ProxyViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 0: viewModel.toggleSelection((String) value); break;
            case 1: viewModel.setBypass((Boolean) value); break;
            default: viewModel.search((String) value); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

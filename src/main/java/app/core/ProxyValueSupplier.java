package app.core;

import com.belvetec.ang.ui.perappproxy.PerAppProxyActivity;

/**
 * The per-app screen's actions: 0 back, 1 reload the apps, 2 select all, 3 invert the selection,
 * 4 select the apps of the default proxy list, 5 import from the clipboard, 6 export to it.
 */
public final class ProxyValueSupplier implements ValueSupplier {
    private final PerAppProxyActivity activity;
    private final int kind;

    public ProxyValueSupplier(PerAppProxyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ProxyViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 0: activity.finish(); break;
            case 1: viewModel.refresh(activity); break;
            case 2: viewModel.selectAll(); break;
            case 3: viewModel.invertSelection(); break;
            case 4: viewModel.importDefaultList(); break;
            case 5: viewModel.importFromClipboard(activity); break;
            default: viewModel.exportToClipboard(activity); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

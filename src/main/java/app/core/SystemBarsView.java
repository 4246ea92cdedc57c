package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Hidden view on the decor view: it re-applies the bar styles on each configuration change. */
public final class SystemBarsView extends View {
    public final SystemBarsUpdater updater;

    public SystemBarsView(SystemBarsUpdater updater, Context context) {
        super(context);
        this.updater = updater;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updater.run();
    }
}

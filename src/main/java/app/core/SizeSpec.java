package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The detectDarkMode function of androidx SystemBarStyle.auto: true when the resources are in
 * night mode. The base activity builds it as lambda 18, the only kind there is.
 */
public final class SizeSpec implements kotlin.jvm.functions.Function1<Resources, Boolean> {
    public SizeSpec(int kind) {
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}

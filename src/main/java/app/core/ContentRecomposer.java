package app.core;

import com.belvetec.ang.ui.base.BaseComponentActivity;

/** The same restart block as ActivityRestart, under the name some activities use. */
public final class ContentRecomposer extends ActivityRestart {
    public ContentRecomposer(int changed, int kind, BaseComponentActivity activity) {
        super(changed, kind, activity);
    }
}

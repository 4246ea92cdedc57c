package app.core;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.bitmapDialog; the kind only tells its two exits apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class BitmapDialogRestart implements Function2<Object, Object, Object> {
    public final Bitmap currentFrame;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public BitmapDialogRestart(Bitmap currentFrame, Function0 onDismiss, int changed, int kind) {
        this.currentFrame = currentFrame;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.bitmapDialog(currentFrame, onDismiss, composer, changed | 1);
        return Unit.INSTANCE;
    }
}

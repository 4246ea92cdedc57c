package app.core;

import com.belvetec.ang.ui.logcat.LogcatActivity;

import kotlin.Unit;

/** The Logcat screen's callbacks: kind 0 goes back (finish), kind 1 shares the shown logs. */
public final class LogcatLambda implements ValueSupplier {
    public final LogcatActivity activity;
    public final int kind;

    public LogcatLambda(LogcatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            activity.finish();
        } else {
            ((LogcatViewModel) activity.viewModel.getValue()).share(activity);
        }
        return Unit.INSTANCE;
    }
}

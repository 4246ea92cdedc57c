package app.core;

import android.content.Context;

import com.quietstorm.ng.R;

/**
 * The quota card's one-number time formatters, by kind: 2 the hours left, 3 the days a
 * start-on-first-use subscription lasts.
 */
public final class QuotaTimeFormatter implements hp1 {
    public final Context context;
    public final int kind;

    public QuotaTimeFormatter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object j(Object count) {
        int format = kind == 2 ? R.string.novapulse_sub_hours_left_fmt : R.string.novapulse_sub_days_after_first_use_fmt;
        return context.getString(format, ((Number) count).longValue());
    }
}

package app.core;

import android.content.Context;

import com.quietstorm.ng.R;

/**
 * The quota card's remaining-time formatter (kind 25, the one kind the code builds): days and
 * hours left, as text in the context's language.
 */
public final class q implements vp1 {
    public final int kind;
    public final Context context;

    public q(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object i(Object days, Object hours) {
        return context.getString(R.string.novapulse_sub_days_hours_left_fmt, ((Number) days).longValue(), ((Number) hours).longValue());
    }
}

package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * The About screen's row clicks (ContentLambda2 kind 0): each opens its page. Kind 0 the source
 * code, 1 feedback (the issue tracker), 2 the Telegram channel, 3 the privacy policy.
 */
public final class AboutRowAction implements ValueSupplier {
    /** The repository whose releases UpdateChecker reads. */
    public static final String SOURCE_URL = "https://github.com/example-owner/example-app";
    public static final String FEEDBACK_URL = SOURCE_URL + "/issues";
    /** The channel the update check falls back to. */
    public static final String TG_CHANNEL_URL = "https://t.me/example_channel";
    public static final String PRIVACY_URL = SOURCE_URL + "/blob/master/PRIVACY.md";

    public final Context context;
    public final int kind;

    public AboutRowAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String url;
        switch (kind) {
            case 0:
                url = SOURCE_URL;
                break;
            case 1:
                url = FEEDBACK_URL;
                break;
            case 2:
                url = TG_CHANNEL_URL;
                break;
            default:
                url = PRIVACY_URL;
                break;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return Unit.INSTANCE;
    }
}

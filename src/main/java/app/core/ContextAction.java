package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;

/**
 * The app's actions over a Context. Kind 0 (SuspendTask2 case 7's update download): the signing
 * certificate check of a downloaded APK, ApkUtils.hasValidSignature. As a no-argument action (a
 * button's click): kind 2 (a plan card's button), 9 and 8 (the plans' contact section: Telegram,
 * then the channel) open the app's Telegram address.
 */
public final class ContextAction implements SignatureCheck, ValueSupplier {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The plan card's argument order. */
    public ContextAction(int kind, Context context) {
        this(context, kind);
    }

    @Override
    public Object invoke(Object file) {
        if (kind != 0) {
            throw new UnsupportedOperationException("ContextAction kind " + kind);
        }
        return ApkUtils.hasValidSignature(context, (File) file);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 8:
            case 9:
                openUrl(AboutRowAction.TG_CHANNEL_URL);
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ContextAction kind " + kind);
        }
    }

    /** Opens url in the app that views it; with none installed, nothing happens. */
    private void openUrl(String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
        }
    }
}

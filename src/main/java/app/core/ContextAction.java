package app.core;

import android.content.Context;

import java.io.File;

/**
 * The app's actions over a Context. Kind 0 (SuspendTask2 case 7's update download): the signing
 * certificate check of a downloaded APK, ApkUtils.hasValidSignature.
 */
public final class ContextAction implements SignatureCheck {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        if (kind != 0) {
            throw new UnsupportedOperationException("ContextAction kind " + kind);
        }
        return ApkUtils.hasValidSignature(context, (File) file);
    }
}

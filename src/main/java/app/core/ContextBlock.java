/*
 * When invoked as a value supplier, copies the ISP info's detected ranges to the system clipboard
 * and returns Unit. The clip is one plain-text clip, labelled with the info's name, with one range
 * per line.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;

/** The detected-ranges button: copies the ISP's detected ranges, one a line, to the clipboard. */
public final class ContextBlock implements ValueSupplier {
    public final int kind;
    public final Context context;
    public final IspInfo info;

    public ContextBlock(int kind, Context context, IspInfo info) {
        this.kind = kind;
        this.context = context;
        this.info = info;
    }

    @Override
    public Object invoke() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Two ranges join as "r1\nr2", with no trailing newline.
        clipboard.setPrimaryClip(ClipData.newPlainText(info.name, String.join("\n", info.detectedRanges)));
        return Unit.INSTANCE;
    }
}

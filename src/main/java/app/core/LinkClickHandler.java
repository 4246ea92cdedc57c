package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

/** Opens a notice link's URL in the app that handles it; nothing happens when no app does. kind only tells the call sites apart. */
public final class LinkClickHandler implements LinkInteractionListener {
    public final int kind;
    public final Context context;
    public final TelegramLinkSegment link;

    public LinkClickHandler(int kind, Context context, TelegramLinkSegment link) {
        this.kind = kind;
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(LinkAnnotation annotation) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

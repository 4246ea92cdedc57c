/*
 * Contract for a source of clipboard content: its clip, source kind, flags, and a conversion to
 * ContentInfo.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContentSource {

    ContentInfo toContentInfo();

    int getSourceKind();

    ClipData getClip();

    int getFlags();
}

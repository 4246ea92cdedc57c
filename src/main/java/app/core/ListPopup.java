/*
 * Abstracts the list popup a dropdown control shows and dismisses, with its background, prompt and
 * hint text, adapter and offsets; `show` takes the text direction and alignment.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    boolean isShowing();

    int getHorizontalOffset();

    void dismiss();

    Drawable getBackground();

    void setPromptText(CharSequence text);

    void setBackgroundDrawable(Drawable background);

    void setVerticalOffset(int offset);

    void setHorizontalOffset(int offset);

    void setHorizontalOriginalOffset(int offset);

    void show(int textDirection, int textAlignment);

    int getVerticalOffset();

    CharSequence getHintText();

    void setAdapter(ListAdapter adapter);
}

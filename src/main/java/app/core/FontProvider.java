/*
 * Contract for loading a Typeface either by resource id or from a font resource, each with
 * options.
 */
package app.core;

import android.graphics.Typeface;

public interface FontProvider {
    Typeface loadTypefaceById(int resId, TypefaceOptions options);

    Typeface loadTypefaceFromResource(FontResource resource, TypefaceOptions options, int resId);
}

/*
 * Holds two shared icon contents, each a lambda that draws one glyph through SharedUi.text, built
 * once at class load.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** The search bar's icon contents: clear and search. */
public final class MenuContents {
    public static final Content clearIcon = new Content(-1240111, (Function2<Object, Object, Object>) (c, changed) -> SharedUi.text("\u2715", c), false);
    public static final Content actionIcon = new Content(-1240112, (Function2<Object, Object, Object>) (c, changed) -> SharedUi.text("\u2315", c), false);

    /**
     * Private, so the icons are reached only through the static fields.
     */
    private MenuContents() {
    }
}

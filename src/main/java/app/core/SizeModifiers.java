package app.core;

import androidx.compose.ui.Modifier;

/** Compose's size modifiers ({@link zf4}) under the notice cards' names; sizes are in dp. */
public final class SizeModifiers {
    /** Modifier.fillMaxSize() and Modifier.fillMaxHeight() as the scan panels read them. */
    public static final FillModifier fillMaxSize = new FillModifier(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
    public static final FillModifier fillMaxHeight = new FillModifier(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0f));

    private SizeModifiers() {
    }

    /** fillMaxWidth under the connection card's name. */
    public static rv2 fillWidth(Modifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static ComposedModifier fillMaxWidth(Modifier modifier, float fraction) {
        return ComposedModifier.of(zf4.d(modifier, fraction));
    }

    public static rv2 size(Modifier modifier, float size) {
        return zf4.j(modifier, size);
    }

    public static rv2 height(Modifier modifier, float height) {
        return zf4.e(modifier, height);
    }

    /** Modifier.wrapContentSize(align). */
    public static UiModifier wrapContent(Modifier modifier, androidx.compose.ui.Alignment align) {
        return MenuModifiers.wrapContent(modifier, align);
    }

    /** Modifier.heightIn(min, max); bit 0 of defaults leaves min unspecified. */
    public static UiModifier heightIn(Modifier modifier, float min, float max, int defaults) {
        return MenuModifiers.heightIn(modifier, min, max, defaults);
    }

    public static rv2 width(Modifier modifier, float width) {
        return zf4.n(modifier, width);
    }

    /** width(dp) under the label rows' name (a spacer between an icon and its text). */
    public static rv2 padding(Modifier modifier, float width) {
        return width(modifier, width);
    }

    /** height(dp) under the promo card's name (a spacer above its text). */
    public static rv2 paddingTop(Modifier modifier, float height) {
        return height(modifier, height);
    }
}

/*
 * Builds an animated color state inside a composition. A converter for the target color's color
 * space is kept in the composer's remembered slot and reused until that color space changes. The
 * color and the converter are then passed to the shared animation routine.
 */
package app.core;

public abstract class ColorAnimations {

    public static final FontResolveState colorAnimation(long targetColor, AnimationSpec animationSpec, String label, Composer composer, int changed, int defaultsMask) {
        // Bit 4 of defaultsMask means the caller left out label, so the default label is used.
        String label2 = (defaultsMask & 4) != 0 ?"ColorAnimation" : label;
        boolean invalidated = composer.changed(ColorValue.toColorSpace(targetColor));
        Object next = composer.rememberedValue();
        // A new converter is built when the color space differs from the last composition or when
        // the slot has never been filled.
        if (invalidated || (next == EmptySlot.EMPTY)) {
            ColorSpace2 colorSpace2 = ColorValue.toColorSpace(targetColor);
            ColorConverter converter = ColorConverter.INSTANCE;
            ColorMapper colorMapper = new ColorMapper(8, colorSpace2);
            ComposeBox newBox = new ComposeBox(converter, colorMapper);
            composer.cacheValue(newBox);
            next = newBox;
        }
        ComposeBox typeConverter = (ComposeBox) next;
        // Moves the caller's changed flags into the positions that animateReorderable expects in
        // its own changed argument.
        int i = ((changed << 3) & 896) | (changed << 6) & 57344;
        FontResolveState animateReorderable = AnimationDefaults.animateReorderable(new ColorValue(targetColor), typeConverter, animationSpec, null, label2, composer, i, 8);
        return animateReorderable;
    }

    static {
        UiHelpers.springSpec(0.0F, 0.0F, null, 7);
    }
}

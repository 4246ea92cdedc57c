package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** A row's or column's child weight (Compose's LayoutWeightElement: weight, fill) as the scan panels build it. */
public final class Stroke extends ModifierWrapper {
    public Stroke(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}

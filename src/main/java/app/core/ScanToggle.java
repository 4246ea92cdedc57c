package app.core;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** A column child's horizontal alignment (ColumnScope.align): the result card's select button at its end. */
public final class ScanToggle extends ModifierWrapper {
    public ScanToggle(HorizontalAlignment alignment) {
        super(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}

package app.core;

import androidx.compose.runtime.MutableState;

/** Something that follows its measured size (a packed size state) and converts it for its user. */
public final class SizeAware {
    public final MutableState sizeState;
    public final SizeConverter converter;

    public SizeAware(MutableState sizeState, SizeConverter converter) {
        this.sizeState = sizeState;
        this.converter = converter;
    }
}

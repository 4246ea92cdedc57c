package app.core;

/** A blinking cursor's state: its current alpha (0 hides it). */
public final class ScrollbarState {
    public Float alpha = 1.0F;
}

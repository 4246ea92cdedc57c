package app.core;

/** Gives a fraction (0 to 1) that sizes follow. */
public interface ScaleProvider {
    float scale();
}

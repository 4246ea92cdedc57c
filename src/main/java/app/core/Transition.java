package app.core;

/** An animated offset's starting value. */
public interface Transition {
    float value();
}

package app.core;

/** Something with an on/off state that a click flips; toggle returns the click's result. */
public interface ToggleHost {
    Object toggle();
}

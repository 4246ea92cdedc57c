package app.core;

/** The labeled input's settings as LabeledInput hands them on; no file gives them members. */
public interface InputConfig {
}

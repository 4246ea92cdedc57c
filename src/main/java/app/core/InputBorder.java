package app.core;

/** The labeled input's border as LabeledInput hands it on; no file gives it members. */
public interface InputBorder {
}

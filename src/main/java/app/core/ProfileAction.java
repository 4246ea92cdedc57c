package app.core;

/** A config row's menu actions, in the order the row dispatches them. */
public enum ProfileAction {
    SELECT,
    EDIT,
    SHARE,
    TEST,
    DELETE
}

package app.core;

/**
 * The scope ActionButtonRow's content runs in; its one member gives the row's modifier. No file of
 * the first commit implements it or builds ActionButtonRow.
 */
public interface ny {
    rv2 a();
}

package app.core;

/** The scope ContentLambda's grid variant hands to its item content; no file gives it members. */
public interface ColumnSpec extends ViewState {
}

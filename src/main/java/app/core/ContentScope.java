package app.core;

/** The scope ContentLambda's list variant and ListContentBuilder hand to their item content; no file gives it members. */
public interface ContentScope extends ViewState {
}

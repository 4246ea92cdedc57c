package app.core;

/** The scope a list's item content is drawn against (ContentLambda's receiver); no file gives it members. */
public interface ViewState {
}

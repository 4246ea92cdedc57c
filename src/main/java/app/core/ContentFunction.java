package app.core;

/** A slot of ListContentBuilder's rows (its start and end content); no file gives it members. */
public interface ContentFunction {
}

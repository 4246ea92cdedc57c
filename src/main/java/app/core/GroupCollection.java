package app.core;

/** A match's groups (kotlin.text.MatchGroupCollection) as MatchResultImpl keeps them. */
public final class GroupCollection {
    public final int kind;
    public final MatchResultImpl result;

    public GroupCollection(int kind, MatchResultImpl result) {
        this.kind = kind;
        this.result = result;
    }
}

package app.core;

import java.util.AbstractList;

/** A match's group values (kotlin.text.MatchResult.groupValues): group i's text, "" for a group that took no part. */
public final class RegexGroupList extends AbstractList<String> implements GroupValueList {
    public final MatchResultImpl result;

    public RegexGroupList(MatchResultImpl result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return result.matcher.groupCount() + 1;
    }
}

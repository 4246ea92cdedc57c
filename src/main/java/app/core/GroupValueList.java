package app.core;

import java.util.List;

/** A match's group values (kotlin.text.MatchResult.groupValues) under the notice parser's name. */
public interface GroupValueList extends List<String> {
}

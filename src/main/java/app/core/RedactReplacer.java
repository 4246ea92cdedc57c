package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * ConnectLogger's masks that keep a match's first group: 9 a proxy link's scheme, 10 an auth
 * header's name, 11 a query parameter's name, 12 a subscription path's prefix.
 */
public final class RedactReplacer implements Function1<MatchResult, CharSequence> {
    public final int kind;

    public RedactReplacer(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(MatchResult match) {
        String group = match.getGroupValues().get(1);
        switch (kind) {
            case 9:
                return group + "://[REDACTED]";
            case 10:
                return group + ": [REDACTED]";
            default:
                return group + "[REDACTED]";
        }
    }
}

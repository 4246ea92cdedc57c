package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A filter chip's click: hands its value to onSelect. Kinds 10 to 12 are the log filters (all,
 * core, warnings and errors), 13 and 14 the range providers (Cloudflare, CloudFront).
 */
public final class FilterCallback implements fp1 {
    public final int kind;
    public final Function1 onSelect;

    public FilterCallback(int kind, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 10:
                return onSelect.invoke(LogFilter.ALL);
            case 11:
                return onSelect.invoke(LogFilter.CORE);
            case 12:
                return onSelect.invoke(LogFilter.WARNINGS_ERRORS);
            case 13:
                return onSelect.invoke(CdnProvider.CLOUDFLARE);
            default:
                return onSelect.invoke(CdnProvider.CLOUDFRONT);
        }
    }
}

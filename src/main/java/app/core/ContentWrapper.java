package app.core;

import java.util.List;
import java.util.Map;

/**
 * Holds every argument of contentScreen and replays the call when invoked.
 */
public final class ContentWrapper implements Lambda2
{
    public final String label;
    public final List<?> items;
    public final String name;
    public final boolean showHeader;
    public final int widthFlags;
    public final ScreenOwner owner;
    public final boolean showHeaderDivider;
    public final Lambda2 thirdContent;
    public final boolean showSubtitle;
    public final Lambda2 firstContent;
    public final Lambda1 leading;
    public final Map<String, ?> attributes;
    public final Lambda2 fourthContent;
    public final Map<String, ?> extras;
    public final Lambda1 trailing;
    public final Lambda2 secondContent;
    public final String tag;
    public final int heightFlags;

    /**
     * Parameter names differ from the fields: header is stored as label, subtitleText as tag,
     * showTitle as showHeader, and title as name.
     */
    public ContentWrapper(
            List<?> items,
            String header,
            boolean subtitle,
            boolean headerDivider,
            String subtitleText,
            boolean showTitle,
            String title,
            Map<String, ?> attributes,
            Map<String, ?> extras,
            Lambda1 leading,
            Lambda2 firstContent,
            Lambda2 secondContent,
            Lambda2 thirdContent,
            Lambda1 trailing,
            Lambda2 fourthContent,
            ScreenOwner owner,
            int widthFlags,
            int heightFlags)
    {
        this.items = items;
        this.label = header;
        this.showSubtitle = subtitle;
        this.showHeaderDivider = headerDivider;
        this.tag = subtitleText;
        this.showHeader = showTitle;
        this.name = title;
        this.attributes = attributes;
        this.extras = extras;
        this.leading = leading;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.trailing = trailing;
        this.fourthContent = fourthContent;
        this.owner = owner;
        this.widthFlags = widthFlags;
        this.heightFlags = heightFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flagsValue)
    {
        UiComposer uiComposer = (UiComposer) composer;
        // Bit 0 of the first flag word is forced on. The second word is passed unchanged, and
        // flagsValue is ignored.
        int changed = ChangedFlags.update(widthFlags | 0x1);
        int changed1 = ChangedFlags.update(heightFlags);
        // The arguments follow contentScreen's parameter order. Several share a type, so a swap
        // would still compile.
        ContentScreens.contentScreen(
                this.items,
                this.label,
                this.showSubtitle,
                this.showHeaderDivider,
                this.tag,
                this.showHeader,
                this.name,
                this.attributes,
                this.extras,
                this.leading,
                this.firstContent,
                this.secondContent,
                this.thirdContent,
                this.trailing,
                this.fourthContent,
                this.owner,
                uiComposer,
                changed,
                changed1
        );

        return UnitResult.INSTANCE;
    }
}

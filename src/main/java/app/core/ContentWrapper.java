/*
 * Keeps eighteen constructor arguments in final fields and implements the two-argument Lambda2
 * call. invoke composes nothing: for any composer and flags it throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class ContentWrapper implements Lambda2
{
    public final String label;
    public final List<?> items;
    public final String name;
    public final boolean showHeader;
    /**
     * widthFlags and heightFlags are stored as given, with no range check.
     */
    public final int widthFlags;
    /**
     * The field is typed as Object, so the owner's type is not checked at construction.
     */
    public final Object owner;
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
     * Several parameters go into fields with different names: header goes to label, subtitle to
     * showSubtitle, subtitleText to tag, showTitle to showHeader and title to name.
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
            Object owner,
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

    /**
     * No field is read before the throw, so the stored values have no effect on the outcome.
     */
    @Override
    public final Object invoke(Object composer, Object flagsValue)
    {
        // The restart block of contentScreen, a composable that exists nowhere (nor its owner type
        // ScreenOwner, hence Object above); nothing of the app builds this 18-argument form.
        throw new UnsupportedOperationException("ContentWrapper: contentScreen");
    }
}

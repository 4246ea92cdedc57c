package app.core;

import java.util.List;

/** One paragraph of a notice section: its text, its segments (nodes) and whether it is a list item. */
public final class AnnouncementParagraph {
    public final String text;
    public final List<ParsedSegment> nodes;
    public final boolean bulleted;

    public AnnouncementParagraph(String text, List<ParsedSegment> nodes, boolean bulleted) {
        this.text = text;
        this.nodes = nodes;
        this.bulleted = bulleted;
    }
}

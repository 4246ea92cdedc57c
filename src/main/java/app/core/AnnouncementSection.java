package app.core;

import java.util.ArrayList;
import java.util.List;

/** One section of a notice: an optional title, its category and its paragraphs. */
public final class AnnouncementSection {
    public final String title;
    public final NoticeCategory category;
    public final ArrayList paragraphs;

    public AnnouncementSection(String title, NoticeCategory category, List paragraphs) {
        this.title = title;
        this.category = category;
        this.paragraphs = new ArrayList(paragraphs);
    }
}

package app.core;

import java.util.List;

/** A notice's text as parsed: its kind, sections, link actions and whether it reads right to left. */
public final class ParsedAnnouncement {
    public final NoticeKind kind;
    public final List sections;
    public final List actions;
    public final boolean rtl;

    public ParsedAnnouncement(NoticeKind kind, List sections, List actions, boolean rtl) {
        this.kind = kind;
        this.sections = sections;
        this.actions = actions;
        this.rtl = rtl;
    }
}

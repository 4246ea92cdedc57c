package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The home's notice text: sections, link buttons (one per channel) and isolated version numbers. */
public class NoticeParserTest {
    @Test
    public void noticeSplitsIntoSectionsWithOneButtonPerLinkTarget() {
        ParsedAnnouncement notice = MessageTextParser.parseAnnouncement(
                "Update notes:\n\u2022 Version v2.4.4 is out\n- Join @ExampleOfficialChannel or https://t.me/exampleofficialchannel.\n\nSupport: @helpdesk_bot",
                false);

        assertEquals(NoticeKind.INFO, notice.kind);
        assertEquals(2, notice.sections.size());
        AnnouncementSection first = (AnnouncementSection) notice.sections.get(0);
        assertEquals("Update notes", first.title);
        AnnouncementParagraph version = (AnnouncementParagraph) first.paragraphs.get(0);
        assertTrue(version.bulleted);
        TextSegment isolated = (TextSegment) version.nodes.get(1);
        assertEquals("\u2066v2.4.4\u2069", isolated.text);
        assertTrue(isolated.isolated);

        // The handle and the t.me URL name the same channel: one button; the trailing '.' is no part of the URL.
        List actions = notice.actions;
        assertEquals(2, actions.size());
        LinkAction channel = (LinkAction) actions.get(0);
        assertTrue(channel.highlighted);
        assertEquals("https://t.me/ExampleOfficialChannel", channel.url);
        LinkAction support = (LinkAction) actions.get(1);
        assertFalse(support.highlighted);
        assertEquals("@helpdesk_bot", support.label);
        assertEquals("\u2066v2.4.4\u2069 ready", MessageTextParser.sanitizeText("v2.4.4 ready"));
    }
}

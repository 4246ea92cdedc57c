/*
 * Turns raw announcement text into classified sections, paragraphs, link segments and deduplicated
 * link actions. parseAnnouncement normalizes line breaks, sorts the whole notice into a kind by
 * keyword, splits it into blocks at blank lines, and may take a header from each block's first
 * line. Each remaining line goes through parseLinks, which cuts out URLs and @handles and passes
 * the text around them to splitWithBidiIsolates, where version numbers are wrapped in
 * left-to-right isolate marks. collectLinkActions adds every link to one map shared across the
 * whole announcement, so repeated links give one action, kept in first-seen order. Apart from the
 * regex constants, the methods share no state.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MessageTextParser {
    public static final Regex URL_PATTERN = new Regex(
            "(https?://[^\\s\\u200F\\u200E<>()\\[\\]{}\"']+)|(tg://[^\\s\\u200F\\u200E<>()\\[\\]{}\"']+)|((?<![A-Za-z0-9._%+-])@[A-Za-z][A-Za-z0-9_]{2,31})"
    );
    /**
     * Matches "2.4", "v2.4.4" or an "NP-" token, each bounded by word boundaries.
     */
    public static final Regex VERSION_PATTERN = new Regex(
            "\\b(v?\\d+\\.\\d+(?:\\.\\d+)?|NP-[A-Za-z0-9-]+)\\b"
    );
    /**
     * Strips a leading run of whitespace, bullet symbols, emoji, hyphens, dashes and asterisks;
     * this is broader than the startsWithBullet test.
     */
    public static final Regex BULLET_PREFIX_PATTERN = new Regex(
            "^[\\s\u2022\u25cf\u25aa\u25ab\u25b8\u25ba\u27a4\u2713\u2705\u26a0\ufe0f\u2728\ud83d\udce2\ud83d\udce9\ud83d\udd12\ud83d\udee1\ufe0f\ud83d\ude80\\-\u2013\u2014*]+"
    );
    /**
     * Characters peeled off the end of a matched link; some non-ASCII punctuation is given as char
     * codes.
     */
    public static final Set<Character> TRAILING_PUNCTUATION = ArrayCopy.setOf(new Character[]{'.', ',', (char) 1548, (char) 1563, ':', '!', '?', (char) 1567, ')', ']', '}', (char) 187, '\"', '\''});

    public static boolean isLongMessage(String text) {
        String source = text != null ? StringOps.trim(text).toString() : null;
        if (source == null) {
            source = "";
        }
        return source.length() != 0 && (StringOps.containsChar(source, '\n') || URL_PATTERN.pattern.matcher(source).find() || source.length() > 135);
    }

    /**
     * Counts strong right-to-left chars (directionality 1 and 2) against strong left-to-right ones
     * (0); digits and punctuation count toward neither. Needs at least one RTL char and RTL making
     * up at least a quarter of the strong chars: 10 RTL and 30 LTR gives 30 >= 30, true, while 31
     * LTR gives false. Empty text gives false.
     */
    public static boolean isMostlyRightToLeft(String text) {
        int length = text.length();
        int rtl = 0;
        int ltr = 0;
        for (int i = 0; i < length; i++) {
            byte directionality = Character.getDirectionality(text.charAt(i));
            if (directionality == 1 || directionality == 2) {
                rtl++;
            } else if (directionality == 0) {
                ltr++;
            }
        }
        return rtl > 0 && rtl * 3 >= ltr;
    }

    public static List<ParsedSegment> parseLinks(String text) {
        // Empty input returns the shared empty list, not a new ArrayList.
        if (text.length() == 0) {
            return EmptyItemList.INSTANCE;
        }
        ArrayList<ParsedSegment> segments = new ArrayList();
        MatchSequence matches = Logger2.findAll(URL_PATTERN, text);
        MatchIterator iterator = new MatchIterator(matches);
        int index = 0;
        while (iterator.hasNext()) {
            RegexMatch match = (RegexMatch) iterator.next();
            Matcher matcher = match.matcher;
            // Text in the gap before this match is added as plain segments.
            if (match.range().first > index) {
                splitWithBidiIsolates(text.substring(index, match.range().first), segments);
            }
            String token = matcher.group();
            String trailing = "";
            // Move trailing punctuation out of the link
            while (token.length() > 0 && TRAILING_PUNCTUATION.contains(StringOps.lastCharOrNull(token))) {
                trailing = StringOps.lastCharOrNull(token) + trailing;
                token = StringOps.dropLastChar(token);
            }
            if (token.length() > 0) {
                LinkKind kind;
                if (StringCompareOps.startsWith(token, "@", false)) {
                    kind = LinkKind.TELEGRAM_HANDLE;
                } else if (StringOps.contains(token, "t.me/", true) || StringCompareOps.startsWith(token, "tg://", true)) {
                    kind = LinkKind.TELEGRAM_URL;
                } else {
                    kind = LinkKind.WEB_URL;
                }

                String url = null;
                if (kind == LinkKind.TELEGRAM_HANDLE) {
                    url = "https://t.me/" + StringOps.removePrefix(token, "@");
                } else if (kind == LinkKind.TELEGRAM_URL) {
                    url = token;
                } else if (kind == LinkKind.WEB_URL) {
                    url = token;
                } else {
                    Failures.unexpectedBranch();
                    return null;
                }

                // Only the display text is wrapped in U+2066/U+2069 so the link stays
                // left-to-right inside RTL text; the url field stays unwrapped.
                segments.add(new TelegramLinkSegment("\u2066" + token + "\u2069", (String) url, kind));
            } else {
                String value = matcher.group();
                splitWithBidiIsolates(value, segments);
            }
            if (trailing.length() > 0) {
                splitWithBidiIsolates(trailing, segments);
            }
            // range().last is inclusive, so +1 resumes just past the match, and min keeps the
            // index within the text.
            index = Math.min(text.length(), match.range().last + 1);
        }
        // Text after the last match goes through the same version splitting.
        if (index < text.length()) {
            splitWithBidiIsolates(text.substring(index), segments);
        }
        return segments;
    }

    public static ParsedAnnouncement parseAnnouncement(String rawContent, boolean isMandatory) {
        // "\r\n" must be replaced before a lone "\r". Reversing the order would turn "\r\n" into
        // "\n\n", a blank line that would wrongly split a block.
        String content = StringOps.trim(StringCompareOps.replace(StringCompareOps.replace(rawContent, "\r\n", "\n"), "\r", "\n")).toString();
        // Direction is measured on the trimmed content before the empty check, so empty content
        // gives false.
        final boolean mostlyRightToLeft = isMostlyRightToLeft(content);
        if (content.length() == 0) {
            NoticeKind empty = isMandatory ? NoticeKind.MANDATORY_SECURITY : NoticeKind.INFO;
            EmptyItemList empty2 = EmptyItemList.INSTANCE;
            return new ParsedAnnouncement(empty, empty2, empty2, mostlyRightToLeft);
        }
        NoticeKind kind = NoticeKind.INFO;
        // The isMandatory flag overrides all keyword detection.
        if (isMandatory) {
            kind = NoticeKind.MANDATORY_SECURITY;
        } else {
            // The keyword checks run in order of precedence. Security phrases give
            // MANDATORY_SECURITY unless both safe-status phrases are also present. Otherwise
            // warning-type words or "revoked" (case-insensitive) give SECURITY_NOTICE, update
            // words give UPDATE_INFO, and anything else stays INFO.
            final boolean isSecurityNotice = StringOps.contains(content, "قطع خواهد شد", false)
                    || StringOps.contains(content, "ارتقای اجباری", false)
                    || StringOps.contains(content, "اجباری است", false);
            final boolean isSafeStatus = StringOps.contains(content, "اختیاری است", false)
                    && StringOps.contains(content, "برقرار و ایمن است", false);
            if (isSecurityNotice && !isSafeStatus) {
                kind = NoticeKind.MANDATORY_SECURITY;
            } else if (StringOps.contains(content, "هشدار", false) || StringOps.contains(content, "منقضی", false) || StringOps.contains(content, "غیرفعال", false) || StringOps.contains(content, "لغو", false) || StringOps.contains(content, "مسدود", false) || StringOps.contains(content, "revoked", true)) {
                kind = NoticeKind.SECURITY_NOTICE;
            } else if (StringOps.contains(content, "نسخه جدید", false) || StringOps.contains(content, "بروزرسانی", false)) {
                kind = NoticeKind.UPDATE_INFO;
            }
        }
        // Split the content into blocks separated by blank lines
        Pattern blockSeparator = Pattern.compile("\\n\\s*\\n+");
        // Because of the \s*, a line holding only spaces also counts as blank: "a\n  \nb" splits
        // into "a" and "b".
        Matcher separatorMatcher = blockSeparator.matcher(content);
        final Iterable<String> blocks;
        // When there is no separator, the whole content is one block; otherwise each separator
        // ends a piece.
        if (!separatorMatcher.find()) {
            blocks = CollectionOps.listOf(content);
        } else {
            ArrayList<String> pieces = new ArrayList<>(10);
            int start = 0;
            do {
                pieces.add(content.subSequence(start, separatorMatcher.start()).toString());
                start = separatorMatcher.end();
            } while (separatorMatcher.find());
            // The text after the last separator becomes the final piece.
            pieces.add(content.subSequence(start, content.length()).toString());
            blocks = pieces;
        }
        List<String> parsedBlocks = new ArrayList<>();
        for (String block : blocks) {
            String trimmedBlock = StringOps.trim(block).toString();
            // Blocks that trim to nothing are dropped.
            if (trimmedBlock.length() > 0) {
                parsedBlocks.add(trimmedBlock);
            }
        }
        final List<AnnouncementSection> sections = new ArrayList<>();
        final LinkedHashMap<String, LinkAction> actionMap = new LinkedHashMap<>();
        for (String block : parsedBlocks) {
            List<String> parsedLines = new ArrayList<>();
            // Each line is trimmed, and empty lines are discarded before the header is chosen.
            for (String line : (Iterable<String>) StringOps.lines(block)) {
                String trimmedLine = StringOps.trim(line).toString();
                if (trimmedLine.length() > 0) {
                    parsedLines.add(trimmedLine);
                }
            }
            if (!parsedLines.isEmpty()) {
                String header = null;
                int startIndex = 0;
                final String firstLine = parsedLines.get(0);
                final boolean bullet = startsWithBullet(firstLine);
                final boolean isHeaderCandidate = URL_PATTERN.pattern.matcher(firstLine).find();
                // The first line becomes a header only when it has no bullet and no link or
                // handle, and either more lines follow or it ends with ':'. For example,
                // "Notes:\n- a" gives the header "Notes".
                if (!bullet && !isHeaderCandidate && (parsedLines.size() > 1 || StringCompareOps.endsWith(firstLine, ":", false))) {
                    String withoutBullet = BULLET_PREFIX_PATTERN.pattern.matcher(firstLine).replaceFirst("");
                    // Drops any bullet prefix, trims, strips trailing colons and trims again, so
                    // "Notes :" becomes "Notes".
                    header = StringOps.trim(StringOps.trimEnd(StringOps.trim(withoutBullet).toString(), ':')).toString();
                    startIndex = 1;
                }
                final List paragraphs = new ArrayList();
                final int size = parsedLines.size();
                for (int i = startIndex; i < size; i++) {
                    String currentLine = parsedLines.get(i);
                    // The size test includes the header line, so every line of a multi-line block
                    // is a list item. In "Notes:\nfoo", "foo" is a list item even with no bullet.
                    final boolean isListItem = startsWithBullet(currentLine) || parsedLines.size() > 1;
                    // Links are parsed after the bullet prefix is removed; a line made only of
                    // bullet symbols yields no paragraph.
                    final String trimmed = StringOps.trim(BULLET_PREFIX_PATTERN.pattern.matcher(currentLine).replaceFirst("")).toString();
                    if (trimmed.length() != 0) {
                        List<ParsedSegment> segs = parseLinks(trimmed);
                        // actionMap is shared by all blocks, so a link repeated in later sections
                        // keeps its first action.
                        collectLinkActions(segs, actionMap);
                        paragraphs.add(new AnnouncementParagraph(trimmed, segs, isListItem));
                    }
                }
                // A lone line ending in ':' became a header with no body, so it is turned back
                // into a plain paragraph to keep its text visible.
                if (paragraphs.isEmpty() && header != null) {
                    String actualHeader = (String) header;
                    List<ParsedSegment> segs = parseLinks(actualHeader);
                    collectLinkActions(segs, actionMap);
                    paragraphs.add(new AnnouncementParagraph(actualHeader, segs, false));
                    header = null;
                }
                // The header and paragraph texts, joined by newlines, are used only to pick the
                // section category.
                StringBuilder fullText = new StringBuilder();
                if (header != null && !StringOps.isBlank(header)) {
                    fullText.append(header).append('\n');
                }
                for (Object p : paragraphs) {
                    fullText.append(((AnnouncementParagraph) p).text).append('\n');
                }
                String identifier = fullText.toString();
                NoticeCategory category = NoticeCategory.GENERAL;
                // Category checks run in order: support words, any '@' or "t.me/" make a section
                // SUPPORT even if alert words also appear; then ALERT, then SAFE_STATUS; otherwise
                // GENERAL.
                boolean isChannelNotice = StringOps.contains(identifier, "پشتیبانی", false)
                        || StringOps.contains(identifier, "کانال رسمی", false)
                        || StringOps.contains(identifier, "@", false)
                        || StringOps.contains(identifier, "t.me/", false);
                if (isChannelNotice) {
                    category = NoticeCategory.SUPPORT;
                } else if (StringOps.contains(identifier, "قطع خواهد شد", false)
                        || StringOps.contains(identifier, "اجباری", false)
                        || StringOps.contains(identifier, "هشدار", false)) {
                    category = NoticeCategory.ALERT;
                } else if (StringOps.contains(identifier, "\u06a9\u0627\u0645\u0644\u0627\u064b \u0628\u0631\u0642\u0631\u0627\u0631 \u0648 \u0627\u06cc\u0645\u0646", false)
                        || StringOps.contains(identifier, "2.4.4 و بالاتر", false)
                        || StringOps.contains(identifier, "پیشنهاد ویژه", false)
                        || StringOps.contains(identifier, "اختیاری است", false)) {
                    category = NoticeCategory.SAFE_STATUS;
                }

                sections.add(new AnnouncementSection(header, category, paragraphs));
            }
        }
        // LinkedHashMap keeps actions in the order their links first appeared.
        List<LinkAction> actions = IterableOps.toList(actionMap.values());
        return new ParsedAnnouncement(kind, sections, actions, mostlyRightToLeft);
    }

    public static String sanitizeText(String rawText) {
        // Empty text is returned as is; otherwise every version match is passed to the replacement
        // function and the rewritten text is returned.
        if (rawText.length() == 0) {
            return rawText;
        } else {
            SyntheticLambda replacement = new SyntheticLambda(26);
            return VERSION_PATTERN.replace(rawText, replacement);
        }
    }

    public static String extractTelegramUsername(String url) {
        String value = StringOps.trim(url).toString();
        if (StringCompareOps.startsWith(value, "@", false)) {
            String removePrefix = StringOps.removePrefix(value, "@");
            if (!StringOps.isBlank(removePrefix)) {
                return removePrefix;
            } else {
                return null;
            }
        }
        // 66 = CASE_INSENSITIVE | UNICODE_CASE
        Matcher tMeMatcher = Pattern.compile("https?://(?:www\\.)?t\\.me/([A-Za-z][A-Za-z0-9_]{2,31})", 66).matcher(value);
        RegexMatch tMeResult = RegexMatcherExtensionsKt.findMatch(tMeMatcher, 0, value);
        if (tMeResult != null) {
            // Group 1 holds the username without the host part.
            return (String) ((GroupValueList) tMeResult.groupValues()).get(1);
        }
        Matcher tgResolveMatcher = Pattern.compile("tg://resolve\\?domain=([A-Za-z][A-Za-z0-9_]{2,31})", 66).matcher(value);
        RegexMatch tgResolveResult = RegexMatcherExtensionsKt.findMatch(tgResolveMatcher, 0, value);
        // Any text after the domain value is ignored; input matching none of the three forms gives
        // null.
        if (tgResolveResult != null) {
            return (String) ((GroupValueList) tgResolveResult.groupValues()).get(1);
        } else {
            return null;
        }
    }

    public static void collectLinkActions(List<ParsedSegment> segments, LinkedHashMap<String, LinkAction> actionMap) {
        // Only TelegramLinkSegment entries produce actions; other segments are skipped.
        for (ParsedSegment p : segments) {
            if (p instanceof TelegramLinkSegment) {
                TelegramLinkSegment tls = (TelegramLinkSegment) p;
                String url = tls.url;
                // Strips the isolate marks added in parseLinks so the label is the plain link
                // text.
                String label = StringOps.trim(StringOps.removeSurrounding(tls.text, "\u2066", "\u2069")).toString();
                String username = extractTelegramUsername(url);

                if (username != null) {
                    String lowerCase = username.toLowerCase(Locale.ROOT);
                    // The key is lowercased, so "@Help" and "t.me/help" collapse into one action.
                    String key = "tg:".concat(lowerCase);

                    // The first occurrence wins; later duplicates never replace it.
                    if (!actionMap.containsKey(key)) {
                        LinkAction action;
                        // Only this one username gets the flag set to true and its own label;
                        // every other username gets the direct-message label.
                        if (username.equalsIgnoreCase("ExampleOfficialChannel")) {
                            action = new LinkAction(true, "عضویت در کانال رسمی", "@" + username, "https://t.me/" + username);
                        } else {
                            action = new LinkAction(false, "پیام مستقیم به پشتیبانی", "@" + username, "https://t.me/" + username);
                        }
                        actionMap.put(key, action);
                    }
                } else if (tls.kind == LinkKind.WEB_URL) {
                    String lowerCase2 = url.toLowerCase(Locale.ROOT);
                    String key = "web:".concat(lowerCase2);

                    if (!actionMap.containsKey(key)) {
                        // The label is the link text shortened to 28 characters; the key uses the
                        // lowercased URL.
                        LinkAction action2 = new LinkAction(false, "باز کردن لینک", StringOps.ellipsize(28, label), url);
                        actionMap.put(key, action2);
                    }
                }
            }
        }
    }

    public static boolean startsWithBullet(String line) {
        // A hyphen or asterisk counts only when a space follows, so "-5" and "*bold" are not
        // bullets. The warning sign must carry its variation selector.
        return StringCompareOps.startsWith(line, "\u2022", false) || StringCompareOps.startsWith(line, "- ", false) || StringCompareOps.startsWith(line, "* ", false) || StringCompareOps.startsWith(line, "\u25cf", false) || StringCompareOps.startsWith(line, "\u2705", false) || StringCompareOps.startsWith(line, "\u26a0\ufe0f", false) || StringCompareOps.startsWith(line, "\ud83d\udce2", false) || StringCompareOps.startsWith(line, "\ud83d\udce9", false);
    }

    /** Splits plain text into segments, wrapping version numbers in directional isolates. */
    public static void splitWithBidiIsolates(String text, ArrayList<ParsedSegment> segments) {
        // Empty text adds nothing. For example, "Update to v2.4.4 now" yields "Update to "
        // (false), the isolate-wrapped "v2.4.4" (true) and " now" (false).
        if (text.length() != 0) {
            MatchSequence matches = Logger2.findAll(VERSION_PATTERN, text);
            MatchIterator iterator = new MatchIterator(matches);
            int index = 0;
            while (iterator.hasNext()) {
                RegexMatch match = (RegexMatch) iterator.next();
                if (match.range().first > index) {
                    String before = text.substring(index, match.range().first);
                    segments.add(new TextSegment(before, false));
                }
                String container = match.matcher.group();
                segments.add(new TextSegment("\u2066" + container + "\u2069", true));
                // range().last is inclusive, so +1 moves just past the version.
                index = match.range().last + 1;
            }
            if (index < text.length()) {
                String rest = text.substring(index);
                segments.add(new TextSegment(rest, false));
            }
        }
    }
}

/*
 * String helpers. normalizeLines maps each line through an indent spec and joins the lines with
 * newlines. trimIndent removes the smallest indentation shared by non-blank lines, and trimMargin
 * strips a leading '|' found after each line's whitespace. Both trims drop a blank first or last
 * line and rejoin the remaining lines with "\n".
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextUtils2 extends TextUtilsBase {
    public static final String normalizeLines(String str) {
        LineSource lines = new LineSource(4, str);
        // Each line is mapped through an IndentSpec of four spaces, and the results are joined
        // with a single newline.
        IndentSpec indent = new IndentSpec("    ", 12);
        return TextJoiner.join(new MappedSequence(4, lines, indent), "\n");
    }

    public static final String trimIndent(String str) {
        List<String> lines = StringUtils.lines(str);
        ArrayList filtered = new ArrayList();
        for (Object element : lines) {
            if (!StringUtils.isBlank((String) element)) {
                filtered.add(element);
            }
        }
        // Only a capacity hint: the size of the filtered list, or 10 if it were not a collection.
        int indentSize = CollectionSizes.collectionSizeOrDefault(filtered, 10);
        List indents = new ArrayList(indentSize);
        for (Object item : filtered) {
            String line = (String) item;
            // The indent is the index of the first non-whitespace character. A line with none
            // would count its full length, but blank lines were already filtered out.
            int indent = -1;
            int length = line.length();
            int i = 0;
            while (true) {
                if (i < length) {
                    if (!Strings.isWhitespace(line.charAt(i))) {
                        indent = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator it = indents.iterator();
        // Takes the minimum of the collected indents. With no non-blank lines the list is empty,
        // min stays null, and the common indent becomes 0. For example, lines "  a" and "    b"
        // give indents 2 and 4, so 2 characters are dropped from each line.
        Comparable min = null;
        if (!it.hasNext()) {
            min = null;
        } else {
            Comparable element = (Comparable) it.next();
            while (it.hasNext()) {
                Comparable next = (Comparable) it.next();
                if (element.compareTo(next) > 0) {
                    element = next;
                }
            }
            min = element;
        }
        Integer minIndent = (Integer) min;
        int minCommonIndent = minIndent != null ? minIndent.intValue() : 0;
        int size = str.length();
        int index = 0;
        int length2 = lines.size();
        int lastIdx = length2 - 1;
        ArrayList result = new ArrayList();
        for (Object element2 : lines) {
            int index2 = index + 1;
            // Guards against int overflow of the running index on extremely long line lists.
            if (index < 0) {
                CollectionSizes.throwIndexOverflow();
            }
            String line2 = (String) element2;
            // A blank first or last line is removed entirely. Every other line, blank interior
            // lines included, loses minCommonIndent leading characters.
            String dropped = (index == 0 || index == lastIdx) && StringUtils.isBlank(line2) ? null : StringUtils.drop(minCommonIndent, line2);
            if (dropped != null) {
                result.add(dropped);
            }
            index = index2;
        }
        StringBuilder sb = new StringBuilder(size);
        ListUtils.joinTo(result, sb, "\n", 124);
        return sb.toString();
    }

    public static final String trimMargin(String str) {
        String marginPrefix = "|";
        if (!StringUtils.isBlank(marginPrefix)) {
            List<String> lines = StringUtils.lines(str);
            int size = str.length();
            int index = 0;
            int length = lines.size();
            int lastIdx = length - 1;
            ArrayList result = new ArrayList();
            for (String element : lines) {
                int index2 = index + 1;
                if (index < 0) {
                    CollectionSizes.throwIndexOverflow();
                }
                String line = element;
                if ((index == 0 || index == lastIdx) && StringUtils.isBlank(line)) {
                    line = null;
                } else {
                    // Strip the margin prefix that follows the leading whitespace; other lines stay unchanged.
                    int lineLength = line.length();
                    int start = -1;
                    for (int i = 0; i < lineLength; i++) {
                        if (!Strings.isWhitespace(line.charAt(i))) {
                            start = i;
                            break;
                        }
                    }
                    String replaced;
                    // A line that is all whitespace, or whose first non-whitespace character is
                    // not '|', stays unchanged. Otherwise everything up to and including the '|'
                    // is removed, e.g. "   |x" becomes "x".
                    if (start == -1 || !StringSearch.startsWith(line, "|", start, false)) {
                        replaced = null;
                    } else {
                        replaced = line.substring("|".length() + start);
                    }
                    if (replaced != null) {
                        line = replaced;
                    }
                }
                if (line != null) {
                    result.add(line);
                }
                index = index2;
            }
            StringBuilder sb = new StringBuilder(size);
            ListUtils.joinTo(result, sb, "\n", 124);
            return sb.toString();
        }
        String message = "marginPrefix must be non-blank string.".toString();
        Preconditions.require(message);
        return null;
    }
}

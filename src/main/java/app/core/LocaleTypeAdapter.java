/*
 * JSON adapter that converts a Locale to and from its underscore-joined string form, such as
 * en_US. A JSON null maps to a null Locale in both directions.
 */
package app.core;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends ValueAdapter {
    @Override // app.core.ValueAdapter
    public final Object read(JsonInput reader) {
        if (reader.peek() == 9) {
            // The null token is consumed so that the reader is left positioned after it.
            reader.nextNull();
            return null;
        }
        // Up to three underscore-separated parts become language, country and variant, and any
        // further parts are ignored. Example: "en_US" gives new Locale("en", "US"). An empty
        // string yields no tokens, and new Locale(null) then throws NullPointerException.
        StringTokenizer stringTokenizer = new StringTokenizer(reader.nextString(), "_");
        String nextToken = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken2 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        String nextToken3 = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        return (nextToken2 == null && nextToken3 == null) ? new Locale(nextToken) : nextToken3 == null ? new Locale(nextToken, nextToken2) : new Locale(nextToken, nextToken2, nextToken3);
    }

    @Override // app.core.ValueAdapter
    public final void write(JsonOutput writer, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // Writes Locale.toString, the same underscore form that read parses back.
        writer.value(locale == null ? null : locale.toString());
    }
}

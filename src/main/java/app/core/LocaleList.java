package app.core;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** androidx LocaleListCompat under the locale sync's name. */
public class LocaleList {
    public static final LocaleList EMPTY = new LocaleList(LocaleListCompat.getEmptyLocaleList());
    public final LocaleListCompat locales;

    public LocaleList(LocaleListCompat locales) {
        this.locales = locales;
    }

    public static LocaleList wrap(android.os.LocaleList list) {
        return new LocaleList(LocaleListCompat.wrap(list));
    }

    /** The locale at index, or null past the end. */
    public Locale get(int index) {
        return locales.get(index);
    }
}

package app.core;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

/** AppCompatDelegate's app-locale state, under the locale sync's names. */
public final class LocaleStore {
    /**
     * The app locales requested through AppCompatDelegate.setApplicationLocales (below API 33 AppCompat
     * keeps them itself). Read live on each get, so it always shows AppCompat's current request.
     */
    public static final LocaleList requestedLocales = new LocaleList(null) {
        @Override
        public Locale get(int index) {
            return AppCompatDelegate.getApplicationLocales().get(index);
        }
    };

    /** The app locales the system holds for this app (API 33+), as the platform LocaleList. */
    public static Object getSystemLocales() {
        return AppCompatDelegate.getApplicationLocales().unwrap();
    }
}

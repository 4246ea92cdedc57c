package app.core;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Settings bookkeeping: change notices for the main screen, and the stored language codes. */
public final class AppPrefs {
    /** The server list must be reloaded: SettingsChanges.reloadPending under this name. */
    public static final AtomicBoolean dirty = SettingsChanges.reloadPending;

    public static void markDirty() {
        dirty.set(true);
    }

    /** A setting was written: the service takes it up on a restart. */
    public static void notifyChanged(String key) {
        SettingsChanges.restartPending.set(true);
    }

    /** The language a locale tag names; no tag (no app locale chosen) gives the default, "fa". */
    public static Language fromLanguageTag(String tag) {
        String code = tag != null ? Locale.forLanguageTag(tag).getLanguage() : "";
        return new Language(code.isEmpty() ? "fa" : code);
    }

    /** A language as the "pref_language" setting stores it. */
    public static final class Language {
        public final String code;

        public Language(String code) {
            this.code = code;
        }
    }
}

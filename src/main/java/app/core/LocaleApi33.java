package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * From API 33 the system keeps each app's locale, so the language saved in "pref_language" is
 * handed to it directly (AppCompatDelegate.setApplicationLocales) instead of being mirrored.
 */
public final class LocaleApi33 {
    /** Applies the saved language when one is saved and the app locale differs from it. */
    public static void applyAppLocale(Context context) {
        String code = MmkvManager.getSettingsStorage().decodeString("pref_language");
        if (code == null) {
            return;
        }
        LocaleListCompat wanted = LocaleListCompat.forLanguageTags(code);
        if (!wanted.equals(AppCompatDelegate.getApplicationLocales())) {
            AppCompatDelegate.setApplicationLocales(wanted);
        }
    }
}

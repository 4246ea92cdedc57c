/*
 * Tests BaseComponentActivity's startup handling of the app language and the system bars, using an
 * empty Screen. One test fakes SDK_INT 32 and sets en-US as the application locale. It checks that
 * the activity saves "en" under pref_language and raises SettingsChanges.restartPending only when
 * the saved value changes. Another stores "en" first and checks that it becomes the application
 * locale. The night-mode test checks a transparent status bar, dark icons and a single bar view.
 * The locale and SDK_INT are static, so the tests reset them in finally blocks.
 */
package com.belvetec.ang.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.WindowCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.core.Composer;
import app.core.MmkvManager;
import app.core.SettingsChanges;

/** The activity base: the app language and the saved setting kept in step, and edge-to-edge system bars. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndSystemBarsTest {
    /** The smallest screen on the base. */
    public static final class Screen extends BaseComponentActivity {
        @Override
        public void renderContent(int changedFlags, Composer composer) {
        }
    }

    @Test
    public void appLanguageIsSavedAndAnnouncedOnlyWhenItChanges() {
        int sdk = Build.VERSION.SDK_INT;
        // Fakes an older API level through reflection. It is put back in finally because the
        // static field would otherwise keep 32 for later code.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en-US"));
            Robolectric.buildActivity(Screen.class).setup();
            // The saved value is the language "en", taken from the en-US tag.
            assertEquals("en", MmkvManager.getSettingsStorage().decodeString("pref_language"));
            // getAndSet(false) reads the flag and clears it, so the check after the second launch
            // sees only what that launch set.
            assertTrue(SettingsChanges.restartPending.getAndSet(false));

            // The language is unchanged on this launch, so the stored value stays the same and no
            // restart is flagged.
            Robolectric.buildActivity(Screen.class).setup();
            assertEquals("en", MmkvManager.getSettingsStorage().decodeString("pref_language"));
            assertFalse(SettingsChanges.restartPending.get());
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void savedLanguageBecomesTheAppLocaleFromApi33() {
        // Stored before the launch. The SDK level is not overridden in this test.
        MmkvManager.getSettingsStorage().encode("pref_language", "en");
        try {
            Robolectric.buildActivity(Screen.class).setup();
            assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        } finally {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        }
    }

    @Test
    @Config(qualifiers = "night")
    public void barsAreDrawnEdgeToEdgeWithIconsForTheNightMode() {
        Window window = Robolectric.buildActivity(Screen.class).setup().get().getWindow();
        // A transparent status bar lets the content draw beneath it.
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        // In night mode the status bar icons are not the light-appearance kind.
        assertFalse(WindowCompat.getInsetsController(window, window.getDecorView()).isAppearanceLightStatusBars());
        // Exactly one SystemBarsView is expected among the decor view's children.
        assertEquals(1, countBarViews((android.view.ViewGroup) window.getDecorView()));
    }

    /**
     * Counts direct children only; nested views are not searched.
     */
    private static int countBarViews(android.view.ViewGroup group) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof app.core.SystemBarsView) {
                count++;
            }
        }
        return count;
    }
}

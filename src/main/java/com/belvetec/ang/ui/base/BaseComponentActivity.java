/*
 * Common base for the Compose screens. onCreate first handles the locale: on API 33 and up it
 * applies the app locale, and below that it stores the current language in settings. It then
 * styles the system bars through a controller that is chosen by API level and cached statically.
 * It installs the Compose content last, so bar styling is applied before any content is set.
 * Subclasses supply renderContent.
 */
package com.belvetec.ang.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppPrefs;
import app.core.BarControllerApi26;
import app.core.BarControllerApi28;
import app.core.BarControllerApi29;
import app.core.BarControllerApi30;
import app.core.BarControllerApi35;
import app.core.BarControllerLegacy;
import app.core.BarStyle;
import app.core.Composables;
import app.core.Composer;
import app.core.Content;
import app.core.ContentBlock;
import app.core.LocaleApi33;
import app.core.LocaleList;
import app.core.LocaleStore;
import app.core.LocaleWrapper;
import app.core.MmkvManager;
import app.core.SizeSpec;
import app.core.SystemBarController;
import app.core.SystemBarsUpdater;
import app.core.SystemBarsView;
import app.core.WindowStyles;

public abstract class BaseComponentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            LocaleApi33.applyAppLocale(this);
        } else {
            // Store the language of the current app locale in the settings.
            LocaleList locales;
            if (sdk >= 33) {
                Object systemLocales = LocaleStore.getSystemLocales();
                if (systemLocales != null) {
                    locales = LocaleList.wrap(LocaleWrapper.unwrap(systemLocales));
                } else {
                    locales = LocaleList.EMPTY;
                }
            } else {
                locales = LocaleStore.requestedLocales;
                if (locales == null) {
                    locales = LocaleList.EMPTY;
                }
            }
            // Only the first locale counts; with an empty list the tag is null and is passed as
            // null to AppPrefs.fromLanguageTag.
            Locale locale = locales.get(0);
            String tag = locale != null ? locale.toLanguageTag() : null;
            String language = AppPrefs.fromLanguageTag(tag).code;
            // The value is written and listeners are notified only when the stored value differs,
            // so repeated creations with an unchanged locale cause no writes or change
            // notifications.
            if (!Intrinsics.areEqual(MmkvManager.getSettingsStorage().decodeString("pref_language"), language)) {
                MmkvManager.getSettingsStorage().encode("pref_language", language);
                AppPrefs.notifyChanged("pref_language");
            }
        }
        SizeSpec statusSpec = new SizeSpec(18);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusSpec);
        int lightScrim = WindowStyles.lightScrim;
        int darkScrim = WindowStyles.darkScrim;
        SizeSpec navigationSpec = new SizeSpec(18);
        // The status bar uses zero for both scrim colours, while the navigation bar takes its
        // light and dark scrims from WindowStyles.
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationSpec);
        View decorView = getWindow().getDecorView();
        // Pick the system bar controller for this API level once and cache it.
        SystemBarController controller = WindowStyles.controller;
        // The cache is static, so the first activity created picks the controller and every later
        // one reuses it; the checks run from the highest API down, so API 31, for example, fails
        // the 35 check and matches 30.
        if (controller == null) {
            if (sdk >= 35) {
                controller = new BarControllerApi35();
            } else if (sdk >= 30) {
                controller = new BarControllerApi30();
            } else if (sdk >= 29) {
                controller = new BarControllerApi29();
            } else if (sdk >= 28) {
                controller = new BarControllerApi28();
            } else if (sdk >= 26) {
                controller = new BarControllerApi26();
            } else {
                controller = new BarControllerLegacy();
            }
            WindowStyles.controller = controller;
        }
        SystemBarsUpdater updater = new SystemBarsUpdater(controller, statusBarStyle, navigationBarStyle, this, decorView, 1);
        ViewGroup group = (ViewGroup) decorView;
        // Attach a hidden tracking view unless one tagged with a controller is already present.
        int index = 0;
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new SystemBarsView(updater, context);
                view.setTag(controller);
                // 8 is View.GONE, so the view takes no layout space, and setWillNotDraw lets it
                // skip drawing.
                view.setVisibility(8);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = index + 1;
            View childAt = group.getChildAt(index);
            if (childAt == null) {
                // A null child within getChildCount is treated as an out-of-range index.
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof SystemBarController) {
                break;
            }
            index = next;
        }
        // The updater runs once now for the current state, then the controller is applied to the
        // window before the content is set.
        updater.run();
        Window window = getWindow();
        controller.applyTo(window);
        ContentBlock contentBlock = new ContentBlock(this, 0);
        Composables.setContent(this, new Content(1318450902, contentBlock, true));
    }

    /**
     * Each concrete screen draws itself here, and changedFlags carries the caller's change bits
     * into the composer's skip logic.
     */
    public abstract void renderContent(int changedFlags, Composer composer);

    /** The screens that draw on the composer's other names override these; their renderContent(int, Composer) hands on. */
    public void renderContent(int changedFlags, app.core.xq1 composer) {
    }

    public void renderContent(int changedFlags, app.core.UiComposer composer) {
    }

    public static final int DEFAULT_VALUE = 0;
}

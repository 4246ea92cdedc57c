package app.core;

/** Takes the platform LocaleList back out of the object LocaleStore.getSystemLocales returns. */
public final class LocaleWrapper {
    public static android.os.LocaleList unwrap(Object locales) {
        return (android.os.LocaleList) locales;
    }
}

package app.core;

/** Kotlin stdlib string functions ({@code kotlin.text.StringsKt}) under their callers' name. */
public final class StringHelpers extends StringUtils {
    private StringHelpers() {
    }
}

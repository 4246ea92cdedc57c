package app.core;

/** Kotlin stdlib string tests ({@code kotlin.text.StringsKt}) under their callers' names. */
public final class StringChecks extends StringUtils {
    private StringChecks() {
    }
}

@file:JvmName("ContextWrapping")

package app.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * This context in the app's language (the "pref_language" setting); unchanged when none is saved.
 * Services wrap their base context with it, as activities get the app locale from AppCompat.
 */
fun Context.wrapContext(): Context {
    val code = MmkvManager.getSettingsStorage().decodeString("pref_language") ?: return this
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.forLanguageTag(code))
    return createConfigurationContext(configuration)
}

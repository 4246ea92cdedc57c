/*
 * Classifies a text selection with an Android TextClassifier on workContext, caches the latest
 * result by text and selection, and builds menu items from that cache. Cache reads and writes go
 * through mutex. classifyTextInternal fills the cache and addClassificationMenu only reads it, so
 * the menu gets classification items only after a result for the same text and selection has been
 * stored. Requests carry the locales from localeList.
 */
package app.core

import android.content.Context
import android.os.LocaleList
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/** Classifies selected text, caches the latest result and turns its actions into menu items. */
class TextClassifierImpl(
    val workContext: CoroutineContext,
    val context: Context,
    val host: ClassificationHost,
    val localList: AppLocaleList?
) : TextClassificationHelper {

    var textClassifier: TextClassifier? = null

    /**
     * mutex guards cachedResult, and lock is handed to each ClassificationClickListener.
     */
    val mutex = CacheMutex()
    val cachedResult = createState<CachedClassification?>(null)
    val lock = Any()

    /**
     * Empty text or a collapsed selection returns Unit at once without switching context, whereas
     * classifyLinksAsync returns null in the same case.
     */
    suspend fun suggestSelectionAsync(text: CharSequence, selection: Long): Any? {
        if (text.length == 0 || TextRangeUtils.isCollapsed(selection)) {
            return Unit
        }
        val lambda = TextClassifyTask(selection, text, this)
        return withContext(workContext) { lambda() }
    }

    suspend fun classifyLinksAsync(text: CharSequence, selection: Long): Any? {
        if (text.length == 0 || TextRangeUtils.isCollapsed(selection)) {
            return null
        }
        val lambda = ClassifyLinksRequest(selection, text, this)
        return withContext(workContext) { lambda() }
    }

    suspend fun classifyTextInternal(
        text: CharSequence,
        selection: Long,
        classifier: TextClassifier
    ) {
        // The lock is held only for the cache check and for the store, not across classifyText, so
        // two calls for the same selection may both classify and the later store wins.
        mutex.lock()
        try {
            val cached = cachedResult.value
            if (cached != null && TextRangeUtils.rangeEquals(selection, cached.selection) && text == cached.text) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        val start = TextRangeUtils.start(selection)
        val end = TextRangeUtils.end(selection)
        val request = TextClassification.Request.Builder(text, start, end)
            .setDefaultLocales(localeList())
            .build()
        val textClassification = classifier.classifyText(request)
        mutex.lock()
        try {
            cachedResult.value = CachedClassification(text, selection, textClassification)
        } finally {
            mutex.unlock(null)
        }
    }

    fun addClassificationMenu(
        menu: ClassificationMenu,
        text: CharSequence,
        selection: Long,
        onDone: (ClassificationMenu) -> Unit
    ) {
        var currentCache: TextClassification? = null
        // tryLock keeps this non-suspending method from waiting; if the mutex is busy, the cache
        // is treated as missing and the menu comes back unchanged.
        if (mutex.tryLock()) {
            val cached = cachedResult.value
            if (cached != null) {
                if (TextRangeUtils.rangeEquals(selection, cached.selection) && text == cached.text) {
                    currentCache = cached.classification
                }
            }
            mutex.unlock(null)
        }
        if (currentCache == null) {
            // No matching cached classification is available.
            onDone(menu)
            return
        }
        if (!currentCache.actions.isEmpty()) {
            // With actions, item 0 is added here and the loop adds items 1 to count-1, so three
            // actions give items 0, 1 and 2.
            menu.items.add(ClassificationClickListener(lock, currentCache, 0))
        } else if ((currentCache.icon != null || !TextUtils.isEmpty(currentCache.label))
            && (currentCache.intent != null || currentCache.onClickListener != null)
        ) {
            // Without actions, the classification itself becomes the menu item.
            menu.items.add(ClassificationClickListener(lock, currentCache, -1))
        }
        val list = currentCache.actions
        val count = list.size
        var i = 0
        while (i < count) {
            val element = list[i]
            if (i > 0) {
                menu.items.add(ClassificationClickListener(lock, currentCache, i))
            }
            i++
        }
        // onDone gets the menu once every action has its item.
        onDone(menu)
    }

    /**
     * Keeps the order of the app locale entries; without an app list, only the first default
     * locale is used.
     */
    fun localeList(): LocaleList {
        if (this.localList != null) {
            val resList = ArrayList<Locale>()
            for (entry in this.localList.entries) {
                resList.add(entry.locale)
            }
            val locales = resList.toTypedArray()
            return LocaleList(*locales)
        }
        val locale = LocaleHolder.instance.defaultLocales().entries[0].locale
        return LocaleList(locale)
    }
}

/*
 * Classifies selected text with the platform TextClassifier and keeps the latest result in a state
 * flow. suggestSelectionSuspend rejects empty text or a collapsed range, switches to the given
 * context and calls classifyTextCached, which skips work when the cached result already holds the
 * same text and range. The mutex guards only the cache read and write; the classifier call runs
 * outside it.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TextSelectionHost(
    val scope: CoroutineContext,
    val context: Context,
    val localeProvider: TextFieldMode,
    val localeList: LocaleSource?,
) : TextSelectionSuggester {

    /**
     * Must be set before suggestSelectionSuspend runs, since that call dereferences it with !!.
     */
    var textClassifier: TextClassifier? = null
    val mutex = Mutex()
    val cachedResult = MutableStateFlow<TextSelectionState?>(null)

    val cacheLock = Any()

    suspend fun classifyTextCached(
        sequence: CharSequence,
        range: Long,
        classifier: TextClassifier
    ) {
        // Skip the classification when the cached result is for the same text and range
        mutex.withLock {
            val prevResult = cachedResult.value
            val bothSameText = prevResult?.let {
                PackedTextRange.sameRange(range, it.range) && sequence == it.sequence
            } ?: false
            // This return leaves both withLock and the function, so no classification is made.
            if (bothSameText) return
        }
        val classification =
            classifier.classifyText(
                TextClassification.Request.Builder(sequence, PackedTextRange.getStart(range), PackedTextRange.getEnd(range))
                    .apply { setDefaultLocales(getLocaleList()) }.build()
            )
        val textClassificationResult = toTextClassificationResult(sequence, range, classification)
        mutex.withLock {
            cachedResult.value = textClassificationResult
        }
    }

    fun toTextClassificationResult(
        sequence: CharSequence,
        range: Long,
        classification: TextClassification,
    ) = TextSelectionState(
        sequence,
        range,
        classification,
        (0 until classification.actions.size).map { index ->
            val actionToDisplay =
                classification.actions[index]
                    .takeIf { index == 0 || classification.actions[index].shouldShowIcon() }

            // The first action always gets its icon loaded, later ones only when shouldShowIcon is
            // true, else null; three actions with only the first showing give [icon, null, null].
            actionToDisplay?.icon?.loadDrawable(context)
        }
    )

    /**
     * Uses every locale in localeList when it is given, otherwise only the first current platform
     * locale.
     */
    fun getLocaleList(): LocaleList {
        localeList?.let { list ->
            return LocaleList(*list.map { it.platformLocale }.toTypedArray())
        }
        return LocaleList(PlatformLocales.current().locales[0].platformLocale)
    }

    suspend fun suggestSelectionSuspend(sequence: CharSequence, range: Long) {
        if (sequence.isEmpty() || PackedTextRange.isCollapsed(range)) return

        withContext(scope) {
            classifyTextCached(sequence, range, textClassifier!!)
        }
    }

    suspend fun classifyLinksSuspend(sequence: CharSequence, range: Long): Any? {
        if (sequence.isEmpty() || PackedTextRange.isCollapsed(range)) return null

        return withContext(scope) {
            classifyLinks(sequence, range)
        }
    }
}

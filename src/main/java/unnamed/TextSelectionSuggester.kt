/*
 * Asks the platform text classifier for a suggested selection and returns that range. The request
 * carries the host's locales and asks for a classification as well. If one comes back, it is
 * converted and stored in the host's cached result under the host's mutex. Otherwise the host
 * classifies the new selection itself.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

suspend fun TextSelectionSuggester(classifier: TextClassifier, text: CharSequence, selectionRange: TextRange, host: TextSelectionHost): TextRange {
        val request = TextSelection.Request.Builder(
            text,
            TextRange.start(selectionRange.packedValue),
            TextRange.end(selectionRange.packedValue)
        ).apply {
            setDefaultLocales(host.getLocaleList())
            setIncludeTextClassification(true)
        }.build()

        val textSelection = classifier.suggestSelection(request)
        // The start and end indices are packed into one value, because TextRange reads both ends
        // from packedValue.
        val selection = TextRange(ChangeCountUtil.pack(textSelection.selectionStartIndex, textSelection.selectionEndIndex))
        val classificationResult = textSelection.textClassification
        if (classificationResult == null) {
            host.classifyTextCached(text, selection, classifier)
        } else {
            val aiResult = host.toTextClassificationResult(text, selection, classificationResult)
            host.mutex.withLock {
                host.cachedResult.value = aiResult
            }
        }
        return selection
    }

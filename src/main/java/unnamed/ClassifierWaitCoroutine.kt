package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

// While holding the mutex, reuse the current text classifier. If there is none, or it has been
// destroyed, wait up to 300ms for a new one.
//
// The mutex is released before the block runs. The block then gets up to 200ms to finish.
internal suspend fun TextSelectionHost.classifierWait(block: suspend CoroutineScope.() -> Any): Any? {
    var classifier: TextClassifier?
    mutex.withLock {
        classifier = textClassifier
        if (classifier == null || classifier!!.isDestroyed) {
            // A timeout leaves the classifier null, so the block below is skipped.
            classifier = withTimeoutOrNull(300.milliseconds) {
                createTextClassifier()
            }
        }
    }

    return withTimeoutOrNull(200.milliseconds) {
        // A null result means either no classifier was available or the block overran 200ms.
        if (classifier == null) null else block()
    }
}

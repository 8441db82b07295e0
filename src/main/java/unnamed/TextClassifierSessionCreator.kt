/*
 * Maps the host's locale-provider ordinal to a widget type and creates a text classification
 * session for the app's package with that type. The session is stored on the host and also
 * returned.
 */
package unnamed

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier

class TextClassifierSessionCreator(private val host: TextSelectionHost) {
    suspend fun create(): TextClassifier? {
        val context = host.context
        val ordinal = host.localeProvider.ordinal
        val manager = context.getSystemService(TextClassificationManager::class.java)
        // Ordinal 0 gives "edittext" and 1 gives "textview". Any other value hits the unreachable
        // assertion and returns null, without creating a session or touching host.textClassifier.
        val widgetType = when (ordinal) {
            0 -> "edittext"
            1 -> "textview"
            else -> {
                Assertions.unreachable()
                return null
            }
        }
        val session = manager.createTextClassificationSession(
            TextClassificationContext.Builder(context.packageName, widgetType).build()
        )
        host.textClassifier = session
        return session
    }
}

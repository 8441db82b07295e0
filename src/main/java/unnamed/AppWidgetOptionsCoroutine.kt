/*
 * Forwards a change to one app widget's options to the host's doOptionsChanged within the given
 * scope.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

internal suspend fun GlanceWidgetHost.updateAppWidgetOptions(
    scope: CoroutineScope,
    context: Context,
    appWidgetId: Int,
    newOptions: Bundle?
) {
    doOptionsChanged(scope, context, appWidgetId, newOptions)
}

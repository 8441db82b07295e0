/*
 * Runs the widget receiver's delete handling for the given widget IDs inside the caller's
 * coroutine scope.
 */
package unnamed

import android.content.Context

class DeleteWidgetsLambda(
    private val receiver: GlanceAppWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        receiver.doDelete(scope, context, appWidgetIds)
    }

}

/*
 * Redraws the widget with the given id through glanceAppWidget.
 */
package unnamed

import android.content.Context

internal suspend fun GlanceAppWidgetReceiver.updateWidget(context: Context, appWidgetId: Int) {
    glanceAppWidget.update(context, appWidgetId)
}

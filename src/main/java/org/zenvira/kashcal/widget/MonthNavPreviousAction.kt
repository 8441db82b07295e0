/*
 * Shifts the month widget one month back on tap: the month offset in the widget's Preferences
 * state is lowered by one, then the widget is redrawn.
 */
package org.zenvira.kashcal.widget

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition

/**
 * Action callback for the "previous month" navigation.
 *
 * Decrements the month offset and triggers widget refresh.
 */
class MonthNavPreviousAction : ActionCallback {

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        try {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { state ->
                val currentOffset = state[MonthWidgetStateKeys.MONTH_OFFSET] ?: 0
                state.toMutablePreferences().apply {
                    this[MonthWidgetStateKeys.MONTH_OFFSET] = currentOffset - 1
                }
            }

            // Runs after the save completes, so the redraw reads the new offset.
            MonthWidget().update(context, glanceId)
        } catch (e: Exception) {
            // Errors are logged here and not rethrown.
            Log.e("MonthWidgetNav", "MonthNavPreviousAction failed", e)
        }
    }
}

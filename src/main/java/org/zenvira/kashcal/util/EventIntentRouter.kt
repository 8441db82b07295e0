package org.zenvira.kashcal.util

import android.content.Intent
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/**
 * Reads the intents that open one event: a reminder or invitation notification
 * (`reminder_event_id`/`reminder_occurrence_ts`, action `SHOW_REMINDER_EVENT`), a device-calendar
 * reminder (`device_event_id`/`device_occurrence_ts`) and a widget's event row (the same extras
 * with `widget_action` `open_event` or `open_device_event`). The activity queues the action it
 * gives, and the home screen's pending-action handling opens the event's quick view.
 */
object EventIntentRouter {

    const val EXTRA_EVENT_ID = "reminder_event_id"
    const val EXTRA_OCCURRENCE_TS = "reminder_occurrence_ts"
    const val EXTRA_DEVICE_EVENT_ID = "device_event_id"
    const val EXTRA_DEVICE_OCCURRENCE_TS = "device_occurrence_ts"

    /** The quick view [intent] asks for, or null when it names no event. */
    fun route(intent: Intent?): PendingAction? {
        if (intent == null) return null
        if (intent.hasExtra(EXTRA_DEVICE_EVENT_ID)) {
            return PendingAction.ShowDeviceEventQuickView(
                intent.getLongExtra(EXTRA_DEVICE_EVENT_ID, -1L),
                intent.getLongExtra(EXTRA_DEVICE_OCCURRENCE_TS, 0L),
            )
        }
        if (!intent.hasExtra(EXTRA_EVENT_ID)) return null
        // The widget's row says so in widget_action; the notifications set none.
        val source = if (intent.getStringExtra("widget_action") != null) {
            PendingAction.ShowEventQuickView.Source.WIDGET
        } else {
            PendingAction.ShowEventQuickView.Source.REMINDER
        }
        return PendingAction.ShowEventQuickView(
            intent.getLongExtra(EXTRA_EVENT_ID, -1L),
            intent.getLongExtra(EXTRA_OCCURRENCE_TS, 0L),
            source,
        )
    }

    /** Removes the extras, so that recreating the activity does not open the event again. */
    fun consume(intent: Intent) {
        intent.removeExtra(EXTRA_EVENT_ID)
        intent.removeExtra(EXTRA_OCCURRENCE_TS)
        intent.removeExtra(EXTRA_DEVICE_EVENT_ID)
        intent.removeExtra(EXTRA_DEVICE_OCCURRENCE_TS)
        intent.removeExtra("widget_action")
    }
}

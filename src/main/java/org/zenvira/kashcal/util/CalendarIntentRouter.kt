package org.zenvira.kashcal.util

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import java.time.Instant
import java.time.ZoneId
import org.zenvira.kashcal.ui.viewmodels.PendingAction

/**
 * Reads the intents other apps and the widget's "+" send: another app's calendar intent (an
 * insert or edit with CalendarContract's extras, a calendar URI of a time or an event), shared text,
 * an .ics file to open and the widget's `widget_action=create_event`. The activity
 * queues the action it gives, as it does [EventIntentRouter]'s.
 */
object CalendarIntentRouter {

    /** The calendar action [intent] asks for (CalendarContractAction), or null when it is not a calendar intent. */
    fun parse(intent: Intent): CalendarContractAction? {
        val data = intent.data
        val isEventType = intent.type == "vnd.android.cursor.item/event" || intent.type == "vnd.android.cursor.dir/event"
        val isCalendarUri = data?.authority == CalendarContract.AUTHORITY
        when (intent.action) {
            Intent.ACTION_INSERT, Intent.ACTION_EDIT -> if (!isEventType && !isCalendarUri) return null
            Intent.ACTION_VIEW -> if (!isCalendarUri) return null
            else -> return null
        }
        val segments = data?.pathSegments.orEmpty()
        if (intent.action == Intent.ACTION_VIEW) {
            val id = segments.getOrNull(1)?.toLongOrNull()
            return when {
                segments.firstOrNull() == "time" && id != null -> {
                    val day = Instant.ofEpochMilli(id).atZone(ZoneId.systemDefault()).toLocalDate()
                    CalendarContractAction.GoToDate(day.year * 10000 + day.monthValue * 100 + day.dayOfMonth)
                }
                segments.firstOrNull() == "events" && id != null -> CalendarContractAction.OpenDeviceEvent(
                    id, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, -1L).takeIf { it >= 0 }
                )
                else -> CalendarContractAction.OpenApp
            }
        }
        fun time(key: String) = intent.getLongExtra(key, -1L).takeIf { intent.hasExtra(key) && it >= 0 }
        val invitees = intent.getStringExtra(Intent.EXTRA_EMAIL)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?: intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList().orEmpty()
        return CalendarContractAction.CreateEvent(
            CalendarIntentData(
                title = intent.getStringExtra(CalendarContract.Events.TITLE),
                description = intent.getStringExtra(CalendarContract.Events.DESCRIPTION),
                location = intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION),
                startTimeMillis = time(CalendarContract.EXTRA_EVENT_BEGIN_TIME),
                endTimeMillis = time(CalendarContract.EXTRA_EVENT_END_TIME),
                isAllDay = intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false),
                rrule = intent.getStringExtra(CalendarContract.Events.RRULE),
            ),
            invitees,
        )
    }

    /** The pending action [intent] asks for, or null when it asks for none of these. */
    fun route(intent: Intent?): PendingAction? {
        if (intent == null) return null
        if (intent.getStringExtra("widget_action") == "create_event") return PendingAction.CreateEvent()
        if (intent.action == Intent.ACTION_SEND && intent.type?.startsWith("text/") == true) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { it.isNotBlank() } ?: return null
            return PendingAction.QuickAddFromText(text, null, System.currentTimeMillis())
        }
        val uri: Uri? = intent.data
        if (intent.action == Intent.ACTION_VIEW && uri != null &&
            (intent.type in ICS_TYPES || uri.lastPathSegment?.endsWith(".ics", ignoreCase = true) == true)
        ) return PendingAction.ImportIcsFile(uri)
        return when (val action = parse(intent)) {
            is CalendarContractAction.CreateEvent -> PendingAction.CreateEventFromCalendarIntent(action.data, action.invitees)
            is CalendarContractAction.GoToDate -> PendingAction.GoToDate(action.dayCode)
            is CalendarContractAction.OpenDeviceEvent -> action.beginTimeMillis
                ?.let { PendingAction.ShowDeviceEventQuickView(action.eventId, it) }
                ?: PendingAction.OpenDeviceEventById(action.eventId)
            CalendarContractAction.OpenApp, null -> null
        }
    }

    /** The .ics types the manifest lets the activity open. */
    private val ICS_TYPES = setOf("text/calendar", "application/ics", "text/x-vcalendar")

    /** Marks [intent] handled, so that recreating the activity does not run it again. */
    fun consume(intent: Intent) {
        intent.removeExtra("widget_action")
        intent.action = null
        intent.data = null
    }
}

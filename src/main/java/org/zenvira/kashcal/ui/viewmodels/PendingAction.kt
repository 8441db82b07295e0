package org.zenvira.kashcal.ui.viewmodels

import android.net.Uri
import org.zenvira.kashcal.util.CalendarIntentData

/**
 * Queue item for actions that can only run after storage/navigation is ready.
 */
sealed class PendingAction {
    /** Navigate to the given day. */
    data class GoToDate(val dayCode: Int) : PendingAction()
    /** Import the ICS file at [uri]. */
    data class ImportIcsFile(val uri: Uri) : PendingAction()
    /** Open a change notification, optionally for a specific recent change. */
    data class OpenChangeNotification(val recentChangeId: Long?) : PendingAction()
    /** Navigate to today. */
    data object GoToToday : PendingAction()
    /** Open search. */
    data object OpenSearch : PendingAction()
    data class OpenTagSearch(val tagId: String) : PendingAction()
    /** Open quick add. */
    data object OpenQuickAdd : PendingAction()
    /** Open the event editor for a new event, optionally at [startTs]. */
    data class CreateEvent(val startTs: Long? = null) : PendingAction()
    /**
     * Open the event editor from parsed calendar intent data plus its invitees.
     */
    data class CreateEventFromCalendarIntent(
        val data: CalendarIntentData,
        val invitees: List<String>
    ) : PendingAction()
    /** Open a device calendar event by its id. */
    data class OpenDeviceEventById(val eventId: Long) : PendingAction()
    /**
     * A read-only quick-view request for an event occurrence, from a reminder or widget tap.
     */
    data class ShowEventQuickView(
        val eventId: Long,
        val occurrenceTs: Long,
        val source: Source,
    ) : PendingAction() {
        /**
         * Records which entry point raised the request, a reminder or a widget tap; the request's
         * other fields are the same for both. Adding a value here makes every `when` expression
         * over Source that lists each value without an `else` branch fail to compile until the new
         * value is handled.
         */
        enum class Source { REMINDER, WIDGET }
    }
    /**
     * A read-only quick-view request for a device calendar event occurrence.
     */
    data class ShowDeviceEventQuickView(
        val eventId: Long,
        val occurrenceTs: Long,
    ) : PendingAction()
    /**
     * Quick add from natural language text, with an optional location and a reference time.
     */
    data class QuickAddFromText(
        val text: String,
        val location: String?,
        val referenceMs: Long,
    ) : PendingAction()

}

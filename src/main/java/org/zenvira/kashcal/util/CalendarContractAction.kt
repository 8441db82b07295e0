package org.zenvira.kashcal.util

/**
 * The actions a calendar-URI intent can resolve to.
 */
sealed class CalendarContractAction {
    /**
     * Create an event from the parsed `data`, with invitee names carried separately.
     */
    data class CreateEvent(
        val data: CalendarIntentData,
        val invitees: List<String>,
    ) : CalendarContractAction()

    /** Navigate to the day identified by this day code. */
    data class GoToDate(val dayCode: Int) : CalendarContractAction()

    /**
     * Open the device calendar app for an event id, optionally at a given begin time.
     */
    data class OpenDeviceEvent(val eventId: Long, val beginTimeMillis: Long?) : CalendarContractAction()

    /** Open the KashCal app itself (default view, no specific event or date). */
    data object OpenApp : CalendarContractAction()
}

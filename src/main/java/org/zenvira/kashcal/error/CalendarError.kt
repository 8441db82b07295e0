package org.zenvira.kashcal.error

/**
 * Errors the app reports to the user: only the kinds that device-calendar writes and the sync
 * status banner raise.
 */
sealed class CalendarError {

    /** Failures of writes to an Android (device) calendar through the calendar provider. */
    sealed class DeviceCalendar : CalendarError() {
        data object EventNotFound : DeviceCalendar()
        data object PermissionDenied : DeviceCalendar()
        data class WriteFailed(val message: String) : DeviceCalendar()
    }

    /** Any other failure, with the message to show. */
    data class Unknown(val message: String) : CalendarError()
}

/** Carries a [CalendarError] through a failed `Result`. */
class CalendarErrorException(val error: CalendarError) : Exception(error.toString())

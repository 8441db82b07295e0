package unnamed

/**
 * The device-calendar repository as its consumers (the reader, the reminder scheduler) see it;
 * the DI graph hands [org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository]
 * out under this type.
 */
interface RecurringEventSplitter {
    suspend fun getDeviceCalendars(): List<DeviceCalendar>

    suspend fun nextUpcomingReminder(enabledCalendarIds: Set<Long>, afterMs: Long): UpcomingDeviceReminder?
}

/** Reminders are picked earliest trigger first. */
fun triggerOrder(reminder: UpcomingDeviceReminder): Long = reminder.triggerTime

/*
 * Carries one alarm's captured details into a coroutine and passes them to the receiver's alarm
 * handler.
 */
package unnamed

import org.zenvira.kashcal.reminder.device.DeviceCalendarAlarmReceiver

class AlarmHandleLambda(
    private val receiver: DeviceCalendarAlarmReceiver,
    private val eventId: Long,
    private val occurrenceTs: Long,
    private val title: String,
    private val location: String?,
    private val isAllDay: Boolean,
    private val calendarColor: Int,
    private val calendarId: Long,
    private val triggerTime: Long,
    private val isSnooze: Boolean,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Both collaborators are read from the receiver when the block runs, not when it is built.
        val scheduler = receiver.scheduler
        val notificationManager = receiver.notificationManager
        receiver.handleAlarm(scheduler, notificationManager, eventId,
            occurrenceTs, title, location, isAllDay, calendarColor, calendarId,
            triggerTime, isSnooze)
    }
}
